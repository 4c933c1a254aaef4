/*
 * Marks the activity's current session as a favorite by setting the value-2 bit of its showIn
 * field and saving it through the session DAO on the IO dispatcher, then shows a toast.
 */
package app.chat.ui.listeners

import app.util.ToastHelper
import com.talsania.chatgpt.ai.chatbot.free.R
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddFavoriteCoroutine(
    private val activity: ChatActivity
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            // Both chatHelper and session must be non-null or this throws before anything is
            // saved; the or is idempotent, so showIn 1 becomes 3 and 3 stays 3.
            val session = activity.chatHelper!!.session!!
            // set the favorite flag
            session.showIn = session.showIn or 2

            val appDatabase = AppDatabase.getDatabase(activity)
            val sessionDao = appDatabase.sessionDao()
            sessionDao.updateSession(session)
        }
        // Runs only after the IO block has returned, back on the caller's context.
        ToastHelper.show(R.string.added_to_favorites)
    }

}
