/*
 * Deletes one chat message when the input dialog is submitted, and does nothing on cancel. The
 * database row is deleted on the IO dispatcher. Then, back on the main dispatcher, the item is
 * removed from the activity's list and from the adapter.
 */
package app.chat.ui.listeners

import androidx.lifecycle.lifecycleScope
import app.ui.dialog.InputCallback
import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessageDeleteListener(
    val activity: ChatActivity,
    val chattingData: ChattingData,
    val position: Int,
) : InputCallback {
    override fun onCancel() {
    }

    override fun onSubmit(action: String) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                AppDatabase.getInstance(activity).messageDao()
                    .deleteMessages(chattingData.messageEntity)
            }
            activity.chattingDataList.remove(chattingData)
            // The adapter removes the item at its looked-up index. The notify call then uses the
            // position given at construction, which can differ from that index if rows moved in
            // the meantime.
            val index = activity.chatAdapter.data.indexOf(chattingData)
            if (index != -1) {
                activity.chatAdapter.remove(index)
            }
            activity.chatAdapter.notifyItemRemoved(position)
        }
    }
}
