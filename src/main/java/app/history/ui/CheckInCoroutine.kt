/*
 * Runs as a suspend launch block that loads the last check-in entity and shows a dialog for it.
 */
package app.history.ui

import app.ui.dialog.CheckInDialog

import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.SettingsFragment
import kotlinx.coroutines.CoroutineScope

class CheckInCoroutine(private val fragment: SettingsFragment) : suspend (CoroutineScope) -> Unit {
    // The launch block form that CheckinClickListener hands to launch.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val entity = CheckInDialog.queryLastEntity(fragment.requireContext())
        // If no entity is stored, nothing is shown.
        if (entity != null) {
            CheckInDialog(fragment.requireContext(), entity).show()
        }
    }
}
