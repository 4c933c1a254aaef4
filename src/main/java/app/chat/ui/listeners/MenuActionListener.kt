/*
 * Deletes the activity's current chat session when an input dialog is submitted, then starts a new
 * chat; cancelling does nothing.
 */
package app.chat.ui.listeners

import androidx.lifecycle.lifecycleScope
import app.ui.dialog.InputCallback
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MenuActionListener(
    private val activity: ChatActivity
) : InputCallback {

    override fun onCancel() {}

    /**
     * The action text is ignored, so any submit deletes the session.
     */
    override fun onSubmit(action: String) {
        // Checked only at submit time; the session is read again inside the coroutine with !!, so
        // it throws if it has become null by then.
        if (activity.chatHelper?.session != null) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    val sessionDao = AppDatabase.getDatabase(activity).sessionDao()
                    val session = activity.chatHelper!!.session
                    sessionDao.deleteSession(session!!)

                }
                // Runs on the main dispatcher, only after the deletion has finished.
                activity.onNewChat(true)
            }
        }
    }

}
