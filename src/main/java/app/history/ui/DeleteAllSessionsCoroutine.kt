/*
 * Empties a history fragment: each listed session goes to AbsHistoryFragment.saveSession on the IO
 * dispatcher, then the list and adapter are cleared, a new session is started and SessionState is
 * posted.
 */
package app.history.ui

import chat.session.SessionState
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.AbsHistoryFragment
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAllSessionsCoroutine(private val fragment: AbsHistoryFragment) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            fragment.run {
                // Without an attached context no session is passed on, yet the list is still
                // cleared below.
                context?.let { context ->
                    items.forEach { item ->
                        AbsHistoryFragment.saveSession(fragment, context, item.session)
                    }
                }
            }
        }
        fragment.run {
            items.clear()
            adapter.notifyDataSetChanged()
            fragment.callback?.onNewSession()
            EventBus.getDefault().post(SessionState());
        }
    }
}
