/*
 * Toggles a stored session's favourite state by mode, reloading it by entity.id and running each
 * DAO call on the IO dispatcher. Between those calls run resumes on its caller's dispatcher, which
 * must be the main thread for the list, adapter and toast work. Both modes end by copying showIn
 * onto the passed entity and posting SessionState.
 */
package app.history.ui

import android.content.Context
import chat.session.SessionState
import app.util.ToastHelper
import com.talsania.chatgpt.ai.chatbot.free.R
import com.talsania.chatgpt.ai.chatbot.free.bean.HistoryItem
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase
import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.AbsHistoryFragment
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.AllHistoryFragment
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.FavoriteHistoryFragment
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangeFavoriteStateCoroutine(
    private val mode: Int,
    private val fragment: AbsHistoryFragment,
    private val position: Int,
    private val entity: SessionEntity,
    private val context: Context,
    private val item: HistoryItem,
) {
    suspend fun run() {
        val session = withContext(Dispatchers.IO) {
            // If no session with this id is stored, run returns with no toast, list change or
            // event.
            AppDatabase.getDatabase(context).sessionDao().getSessionById(entity.id)
        } ?: return
        // mode 0 removes the session from the favourites, mode 1 adds it
        if (mode == 0) {
            withContext(Dispatchers.IO) {
                // Clear the favourite bit; with no other flag left the session is removed
                session.showIn = session.showIn and 0x1111111d
                // The row is deleted only when both masked tests give zero; any bit left in either
                // mask keeps it, and the change is saved as an update.
                if ((session.showIn and 0x1111111e) == 0 &&
                    (session.showIn and 0x1111111d) == 0
                ) {
                    AppDatabase.getDatabase(context)
                        .messageDao().deleteMessagesBySessionId(session.id)
                    AppDatabase.getDatabase(context).sessionDao().deleteSession(session)
                } else {
                    AppDatabase.getDatabase(context).sessionDao().updateSession(session)
                }
            }
            if (fragment is FavoriteHistoryFragment) {
                // The item leaves fragment.items on the main thread, right before the adapter is told.
                fragment.items.remove(
                    item
                )
                // Uses the position given at construction, not a fresh index of item in
                // fragment.items.
                fragment.adapter.notifyItemRemoved(position)
                EventBus.getDefault().post(SessionState());
            } else {
                // A null or non-listener parent fails the is check, so nothing is reselected;
                // otherwise 0 is sent for AllHistoryFragment and 1 for any other fragment.
                fragment.parentFragment.let { pf->
                    if (pf is ItemSelectListener) {
                        pf.onItemSelected(if (fragment is AllHistoryFragment) 0 else 1)
                    }
                }
            }
            ToastHelper.show(R.string.removed_from_favorites)
        } else if (mode == 1) {
            withContext(Dispatchers.IO) {
                // OR leaves every other bit as it was, so repeating this on a session that already
                // has the bit changes nothing.
                session.showIn = session.showIn or 2
                AppDatabase.getDatabase(context).sessionDao().updateSession(session)
            }
            fragment.parentFragment.let { pf->
                if (pf is ItemSelectListener) {
                    pf.onItemSelected(if (fragment is AllHistoryFragment) 0 else 1)
                }
            }
            ToastHelper.show(R.string.added_to_favorites)
        }
        // Runs for every mode, including values other than 0 and 1, so the caller's entity always
        // ends up matching the stored flags.
        entity.showIn = session.showIn
        EventBus.getDefault().post(SessionState(entity))
    }
}
