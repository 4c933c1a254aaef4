/*
 * Removes the favorite flag from the activity's current session, saves it through the session DAO
 * on the IO dispatcher, and shows a toast.
 */
package app.chat.ui.listeners

import app.util.ToastHelper
import com.talsania.chatgpt.ai.chatbot.free.R
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveFavoriteCoroutine(
    private val activity: ChatActivity
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            // Both chatHelper and session must be non-null. The mask's low hex digit d is binary
            // 1101, so showIn 3 becomes 1, clearing the value-2 bit that the add-favorite code
            // sets.
            val session = activity.chatHelper!!.session!!
            // drop the favorite flag
            session.showIn = session.showIn and 0x1111111d

            val appDatabase = AppDatabase.getDatabase(activity)
            val sessionDao = appDatabase.sessionDao()
            sessionDao.updateSession(session)
        }
        ToastHelper.show(R.string.removed_from_favorites)
    }

}
