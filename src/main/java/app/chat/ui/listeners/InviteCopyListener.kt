/*
 * On click, puts a store link for this app on the clipboard and shows a copied toast after logging
 * invite_copy. The link carries the user's invitation code in its referrer parameter.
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

class InviteCopyListener(private val activity: InvitationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.logEvent("invite_copy")
        val code = activity.getViewModel().invitationCode
        // The code is inserted as it stands after "referrer=code=", so the link reflects whatever
        // invitationCode holds at click time.
        val scanString = "https://play.google.com/store/apps/details?id=${activity.packageName}&referrer=code=${code}"
        val clipboardManager =
            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "ShareLink" is only the clip's label; the link itself is the clip text.
        val clipData = ClipData.newPlainText("ShareLink", scanString)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipboardManager.clearPrimaryClip()
        }
        clipboardManager.setPrimaryClip(clipData)
        ToastHelper.show(R.string.text_copied)
    }
}
