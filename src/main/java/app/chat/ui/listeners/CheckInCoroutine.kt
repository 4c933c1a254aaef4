package app.chat.ui.listeners

import app.ui.dialog.CheckInDialog
import app.ui.dialog.CheckInRecordTask
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * recordCheckIn runs on IO. Collecting marks rewardPending before checking for the reward, and
 * closing does nothing.
 */
suspend fun checkIn(activity: MainActivity) {
    withContext(Dispatchers.IO) {
        CheckInRecordTask(activity, object : CheckInDialog.CheckInListener {
            override fun onClose() {}
            override fun onCollect(checkInSource: Int, credits: Int) {
                activity.rewardPending = true
                activity.checkPendingReward()
            }
        }).invoke()
    }
}
