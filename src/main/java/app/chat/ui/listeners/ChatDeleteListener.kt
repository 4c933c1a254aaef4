/*
 * Deletes the selected chat messages once the confirmation dialog is submitted. onSubmit launches
 * DeleteItemsJob on the activity's lifecycle scope. The job first deletes each item's
 * messageEntity from the database on the IO dispatcher. Only then, back on the main thread, does
 * it remove the same items from the activity's chattingDataList and chatAdapter, and finally leave
 * select mode. dataList is shared by reference with both nested jobs, so it should not change
 * while the job runs.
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

class ChatDeleteListener(activity: ChatActivity, dataList: MutableList<ChattingData>) : InputCallback {

    val activity: ChatActivity = activity
    val dataList = dataList

    override fun onCancel() {
    }

    override fun onSubmit(action: String) {
        // Because the coroutine runs in the activity's lifecycleScope, it is cancelled if the
        // activity is destroyed before it finishes.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            DeleteItemsJob(dataList, activity).run()
        }
    }

    class DeleteItemsJob(
        dataList: MutableList<ChattingData>,
        activity: ChatActivity
    ) {
        val dataList = dataList
        val activity = activity

        suspend fun run() {
            // withContext suspends until every delete has run, so the list and adapter are touched
            // only after the database work is done, and on Main.
            withContext(Dispatchers.IO) {
                DeleteItemsDbJob(dataList, activity).run()
            }
            for (item in dataList) {
                activity.chattingDataList.remove(item)
                val index = activity.chatAdapter.data.indexOf(item)
                // The position is read before removal; an item missing from the adapter (indexOf
                // returns -1) is skipped, so notifyItemRemoved never gets an invalid index.
                if (index != -1) {
                    activity.chatAdapter.remove(item)
                    activity.chatAdapter.notifyItemRemoved(index)
                }
            }
            activity.exitSelectMode()
        }

        class DeleteItemsDbJob(
            dataList: MutableList<ChattingData>,
            activity: ChatActivity
        ) {
            val dataList = dataList
            val activity = activity

            fun run() {
                for (item in dataList) {
                    // Each item costs one deleteMessages call, each fetching the DAO through
                    // AppDatabase.getDatabase; an empty dataList deletes nothing.
                    AppDatabase.getDatabase(activity).messageDao().deleteMessages(item.messageEntity)
                }
            }
        }

    }

}
