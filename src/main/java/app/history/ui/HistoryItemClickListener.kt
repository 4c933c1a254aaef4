/*
 * Click handler that passes the tapped history item's session to the fragment's callback, logging
 * an analytics event first on the favourites list.
 */
package app.history.ui

import android.view.View
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.talsania.chatgpt.ai.chatbot.free.bean.HistoryItem
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.AbsHistoryFragment
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.FavoriteHistoryFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import app.analytics.Analytics

class HistoryItemClickListener(private val fragment: AbsHistoryFragment) :
    OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (fragment is FavoriteHistoryFragment) {
            Analytics.logEvent("favorites_click", "switch")
        }
        // The item comes from the adapter's data at the clicked position; with no callback set,
        // the click has no effect beyond analytics.
        fragment.callback?.onSessionUpdated(
            (adapter.data[position] as HistoryItem).session
        )
    }
}
