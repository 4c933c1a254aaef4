/*
 * Handles a click on InvitationActivity's Twitter share button. BindingHelper builds the invite
 * code with tag "tt", and this app's Play Store link gets "&referrer=code=" plus that code
 * appended. The link goes into a "ShareLink" ClipData. The clipboard, clip, copied-text string and
 * "com.twitter.android" are passed to BindingHelper.copyAndOpen.
 */
package app.chat.ui.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.View
import app.helper.BindingHelper
import com.talsania.chatgpt.ai.chatbot.free.R
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.InvitationActivity

class ShareTwitterListener(activity: InvitationActivity) : View.OnClickListener {

    val activity: InvitationActivity = activity

    override fun onClick(v: View) {
        val code = BindingHelper.buildInviteCode(
            activity, "this\$0", "invite_share", "tt", activity, "context", "invitationCode",
            activity, "context", "invitationCode", "invitationCode"
        )
        val builder = BindingHelper.newBuilder("https://play.google.com/store/apps/details?id=" + activity.packageName)
        val message = BindingHelper.appendAndBuild(builder, "&referrer=code=", code)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("ShareLink", message)
        // Clearing is limited to API 28 (P) and newer, the first level where
        // ClipboardManager.clearPrimaryClip exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipboard.clearPrimaryClip()
        }
        // "com.twitter.android" is the target-specific value, along with the "tt" tag passed to
        // buildInviteCode.
        BindingHelper.copyAndOpen(
            clipboard, clip,
            R.string.text_copied, activity, "com.twitter.android"
        )
    }

}
