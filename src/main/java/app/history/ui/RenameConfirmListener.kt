/*
 * Receives the rename dialog's result. On submit, it starts RenameHistoryCoroutine on the main
 * dispatcher in the fragment's lifecycle scope. Cancel does nothing.
 */
package app.history.ui

import app.ui.dialog.RenameDialog

import com.talsania.chatgpt.ai.chatbot.free.bean.HistoryItem
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.AbsHistoryFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.lifecycle.lifecycleScope

class RenameConfirmListener(private val fragment: AbsHistoryFragment, private val position: Int) : RenameDialog.RenameListener {
    override fun onCancel() {

    }

    override fun onSubmit(newName: String) {
        // The item is looked up by position when the dialog is submitted, not when it opens.
        val item = fragment.adapter.getItem(position) as HistoryItem
        val coroutine = RenameHistoryCoroutine(fragment, item, newName)
        fragment.lifecycleScope
            .launch(Dispatchers.Main) { coroutine.run() }
    }
}
