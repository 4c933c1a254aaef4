package com.talsania.chatgpt.ai.chatbot.free.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.analytics.Analytics
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.talsania.chatgpt.ai.chatbot.free.R
import lib.app.privacy.PrivacyView

/*
 * Click handlers of the stand-alone settings screen (SettingsActivity). They do what the matching
 * rows of the settings tab do (app/history/ui), for an activity instead of a fragment.
 */

/** The back arrow closes the screen. */
class BackClickListener(private val activity: SettingsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

/** The title row holds the back arrow; tapping it closes the screen too. */
class TitleClickListener(private val activity: SettingsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

/** Shares the app's store link through the system chooser. */
class ShareClickListener(private val activity: SettingsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.logEvent("settings_click", "share")
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/details?id=" + activity.packageName
        )
        try {
            activity.startActivity(Intent.createChooser(intent, null))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}

/** Opens the maker's other apps in the store, or tells that no store is installed. */
class MoreAppsClickListener(private val activity: SettingsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.logEvent("settings_click", "more_apps")
        try {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Apps"))
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.sdk_play_uninstalled, Toast.LENGTH_LONG).show()
        }
    }
}

/** Shows the privacy policy in a dialog. */
class PrivacyPolicyClickListener(private val activity: SettingsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.logEvent("settings_click", "privacy")
        val privacyView = PrivacyView(activity)
        val dialog = MaterialDialog.Builder(activity)
            .customView(privacyView, false)
            .positiveText(R.string.sdk_close)
            .showListener(PrivacyView.ShowListener(privacyView))
            .dismissListener(PrivacyView.DismissListener(privacyView))
            .cancelable(false)
            .build()
        dialog.getActionButton(DialogAction.POSITIVE).setTextColor(Color.BLACK)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        dialog.show()
    }
}

/** Opens an e-mail draft to the feedback address with the app and version in the subject. */
class FeedbackClickListener(private val activity: SettingsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.logEvent("settings_click", "feedback")
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@app.example"))
        val versionCode = try {
            activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
        } catch (e: Exception) {
            0
        }
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            "App: ${activity.packageName}; versionCode $versionCode; \r\n My feedback:"
        )
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.sdk_email_not_found, Toast.LENGTH_LONG).show()
        }
    }
}
