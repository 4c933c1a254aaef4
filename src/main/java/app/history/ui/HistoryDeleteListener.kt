/*
 * Confirmation callback for removing one history entry: its session goes to
 * AbsHistoryFragment.saveSession on the IO dispatcher, then on the main thread the item leaves the
 * list and adapter and SessionState is posted.
 */
package app.history.ui

import androidx.lifecycle.lifecycleScope
import app.ui.dialog.InputCallback
import chat.session.SessionState
import com.talsania.chatgpt.ai.chatbot.free.bean.HistoryItem
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.AbsHistoryFragment
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.AllHistoryFragment
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics.Analytics

class HistoryDeleteListener(
    private val fragment: AbsHistoryFragment,
    private val position: Int,
) : InputCallback {
    override fun onSubmit(action: String) {
        if (fragment is AllHistoryFragment) {
            Analytics.logEvent("chat_list_click", "delete")
        }
        // The item is taken at submit time, so index shifts during the coroutine don't change
        // which entry is handled.
        val item = fragment.adapter.getItem(position) as HistoryItem
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                fragment.context?.let { context ->
                    AbsHistoryFragment.saveSession(fragment, context, item.session)
                }
            }
            // The index is looked up again after the IO work; -1 means the item is already gone,
            // and then the adapter is not notified.
            val indexOf = fragment.items.indexOf(item)
            fragment.items.remove(item)
            if (indexOf >= 0) {
                fragment.adapter.notifyItemRemoved(indexOf)
            }
            // A new session starts when the removed entry was the selected one or the list is now
            // empty.
            if (item.isSelected || fragment.items.isEmpty()) {
                fragment.callback?.onNewSession()
            }
            EventBus.getDefault().post(SessionState());
        }
    }

    override fun onCancel() {
    }
}
