/*
 * Gets the reward manager from MainActivity and returns early if it is null. Otherwise it runs
 * CheckInvitationListCoroutine on the IO dispatcher and suspends until that finishes.
 */
package app.chat.ui.listeners

import app.invitation.CheckInvitationListCoroutine
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InvitationListJob(activity: MainActivity) {

    val activity: MainActivity = activity

    suspend fun run() {
        val rewardManager = activity.obtainRewardManager() ?: return
        val invitationList = withContext(Dispatchers.IO) {
            CheckInvitationListCoroutine(rewardManager, activity).invoke()
        }
    }

}
