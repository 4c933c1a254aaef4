/*
 * Applies a new title to a history item and its session and saves the session on the IO
 * dispatcher. It then refreshes the item's row and tells the parent which list to select.
 */
package app.history.ui

import com.talsania.chatgpt.ai.chatbot.free.bean.HistoryItem
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.AbsHistoryFragment
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.AllHistoryFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RenameHistoryCoroutine(
    private val fragment: AbsHistoryFragment,
    private val item: HistoryItem,
    private val title: String
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            item.session.question = title
            item.title = title
            // Both titles are already set before this check, so a detached fragment keeps the new
            // title in memory without saving it.
            val context = fragment.context ?: return@withContext
            val database = AppDatabase.getInstance(context)
            database.sessionDao().updateSession(item.session)
        }

        // Finds the item's current index instead of trusting the old position. -1 skips the row
        // refresh.
        val index = fragment.items.indexOf(item)
        if (index >= 0) {
            fragment.adapter.notifyItemChanged(index)
        }

        val parentFragment = fragment.parentFragment
        if (parentFragment is ItemSelectListener) {
            // 0 selects the full list, 1 the favorites list
            parentFragment.onItemSelected(
                if (fragment is AllHistoryFragment) 0 else 1
            )
        }
    }
}
