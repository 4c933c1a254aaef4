/*
 * On click, copies the same referrer store link used by the copy-only invite action and shows a
 * copied toast. It logs invite_share tagged fb, then opens the social app named by the package
 * below if one can be launched.
 */
package app.chat.ui.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.View
import app.analytics.Analytics
import com.talsania.chatgpt.ai.chatbot.free.R
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.InvitationActivity
import app.util.ToastHelper

class InviteFacebookShareListener(private val activity: InvitationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.logEvent("invite_share", "fb")
        val code = activity.getViewModel().invitationCode
        val scanString = "https://play.google.com/store/apps/details?id=${activity.packageName}&referrer=code=$code"
        val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("ShareLink", scanString)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipboardManager.clearPrimaryClip()
        }
        clipboardManager.setPrimaryClip(clipData)
        ToastHelper.show(R.string.text_copied)
        // Opens the target app so the copied link can be pasted there
        activity.packageManager.getLaunchIntentForPackage("com.facebook.katana")?.let {
            activity.startActivity(it)
        }
    }
}
