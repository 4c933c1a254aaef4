/*
 * Opens a rename dialog titled with the current chat's name. On submit, it launches
 * ChatRenameCoroutine on IO with the new name. The title is the session's question text; failing
 * that, the content of the message at questionMessageId, read from the database; failing that, an
 * empty string.
 */
package app.chat.ui.listeners

import androidx.lifecycle.lifecycleScope
import app.ui.dialog.RenameDialog
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun showRenameDialog(activity: ChatActivity) {
    // 1. 获取数据
    val chatName = withContext(Dispatchers.IO) {
        // chatHelper and session are both asserted non-null, so the call throws a
        // NullPointerException when there is no session.
        val session = activity.chatHelper!!.session!!
        if (session.question.isNotEmpty()) session.question
        else if (session.questionMessageId != -1L) {
            AppDatabase.getInstance(activity)
                .messageDao()
                .getMessageById(session.questionMessageId)?.content
        } else null
    } ?: ""

    // 2. 定义回调
    val callback = object : RenameDialog.RenameListener {
        override fun onCancel() {}
        override fun onSubmit(newName: String) {
            // A submit is ignored if the session has become null while the dialog was open.
            activity.chatHelper?.session?.let {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    ChatRenameCoroutine(activity, newName, null).invoke(this, null)
                }
            }
        }
    }

    // 3. 创建并显示弹窗
    RenameDialog(activity).apply {
        setDialogTitle(chatName)
        listener = callback
        show()
    }
}
