/*
 * Handles the popup actions for one history row: rename through a dialog, delete after
 * confirmation, and favorite changes in a coroutine on the fragment's lifecycle scope. Rename and
 * favorite changes log an analytics event. Its category depends on whether the fragment is the
 * favorites list. The position is fixed at construction, so it refers to the row as it was when
 * the popup opened.
 */
package app.history.ui

import androidx.lifecycle.lifecycleScope

import app.ui.dialog.ConfirmDialog
import app.ui.dialog.RenameDialog

import app.ui.history.HistoryMorePopup

import com.talsania.chatgpt.ai.chatbot.free.R
import com.talsania.chatgpt.ai.chatbot.free.bean.HistoryItem
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.AbsHistoryFragment
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.FavoriteHistoryFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.analytics.Analytics

/**
 * 历史记录 独立事件处理
 */
class HistoryItemActions(
    private val fragment: AbsHistoryFragment,
    private val position: Int
) : HistoryMorePopup.HistoryMoreCallback {
    override fun onAction() {
        if (fragment is FavoriteHistoryFragment) {
            Analytics.logEvent("favorites_click", "edit")
        } else {
            Analytics.logEvent("chat_list_click", "edit")
        }

        val context = fragment.context ?: return
        // Reads the item by the stored position and casts it to HistoryItem. The rename is
        // finished by RenameConfirmListener when the dialog is submitted.
        val item = fragment.adapter.data[position] as HistoryItem
        val oldTitle = item.title ?: ""
        val listener = RenameConfirmListener(fragment, position)
        val dialog = RenameDialog(context)
        dialog.setDialogTitle(oldTitle)
        dialog.listener = listener
        dialog.show()
    }

    /**
     * The popup's Delete entry: the same confirmation and removal as the row's delete icon.
     */
    fun onDelete() {
        val context = fragment.context ?: return
        val builder = ConfirmDialog.Builder(context)
        builder.setMessage(context.getString(R.string.delete_tips), true)
        builder.setCallback(HistoryDeleteListener(fragment, position))
        builder.show()
    }

    override fun onStateChanged(newState: Int) {
        val context = fragment.context
        // The bounds check skips the favorite change if the list is now shorter than the stored
        // position. The analytics event below is still logged in that case.
        if (context != null && position < fragment.items.size) {
            val item = fragment.items[position]
            val session = item.session

            fragment.lifecycleScope.launch(
                Dispatchers.Main
            ) { ChangeFavoriteStateCoroutine(newState, fragment, position, session, context, item).run() }
        }
        if (fragment is FavoriteHistoryFragment) {
            // In the favorites list, only state 0 is logged, as a removal.
            if (newState == 0) {
                Analytics.logEvent("favorites_click", "remove_favorites")
            }
        } else {
            if (newState == 0) {
                Analytics.logEvent("chat_list_click", "remove_favorites")
            } else {
                Analytics.logEvent("chat_list_click", "add_favorites")
            }
        }
    }
}
