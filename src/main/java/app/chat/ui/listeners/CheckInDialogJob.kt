/*
 * Chooses what MainActivity shows for the daily check-in. CheckInDialog.queryNotificationEntity is
 * asked for a pending entity. If one exists, an analytics event is logged with its dayOrder,
 * hasNotified is set to false, and the check-in dialog is shown. Otherwise
 * activity.checkInvitationReward() runs at once. Closing the dialog calls checkInvitationReward as
 * well, so that step follows on either path.
 */
package app.chat.ui.listeners

import app.analytics.Analytics
import app.ui.dialog.CheckInDialog
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.MainActivity

class CheckInDialogJob(activity: MainActivity) {

    val activity: MainActivity = activity

    suspend fun run() {
        val notifyEntity = CheckInDialog.queryNotificationEntity(activity)
        if (notifyEntity != null) {
            // analytics
            Analytics.logEvent("daily_reward_popup", notifyEntity.dayOrder.toString())
            // show dialog
            notifyEntity.hasNotified = false
            val dialog = CheckInDialog(activity, notifyEntity, CheckInDialogCallback(activity))
            dialog.show()
        } else {
            activity.checkInvitationReward()
        }
    }

    class CheckInDialogCallback(activity: MainActivity) : CheckInDialog.CheckInListener {

        val activity: MainActivity

        init {
            this.activity = activity
        }

        override fun onCollect(position: Int, checkInDay: Int) {
        }

        /**
         * Continues with the invitation reward check once the dialog is closed, matching the
         * branch taken when no entity was found.
         */
        override fun onClose() {
            activity.checkInvitationReward()
        }

    }

}
