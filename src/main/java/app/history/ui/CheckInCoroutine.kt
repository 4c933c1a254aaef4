package app.history.ui

import app.ui.dialog.CheckInDialog

import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.SettingsFragment

class CheckInCoroutine(private val fragment: SettingsFragment) {
    suspend fun run() {
        // Throws if the fragment is detached. A dialog shows only when an entity exists.
        val entity = CheckInDialog.queryLastEntity(fragment.requireContext())
        if (entity != null) {
            CheckInDialog(fragment.requireContext(), entity).show()
        }
    }
}
