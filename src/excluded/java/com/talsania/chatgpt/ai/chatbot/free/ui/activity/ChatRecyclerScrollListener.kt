/*
 * Hides the activity's scroll-down button only while the last chat row is on screen, and on a drag
 * gesture asks CoroutineUtils to load more if ContextUtil reports a connection.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.coroutine.support.CoroutineUtils
import com.talsania.chatgpt.ai.chatbot.free.util.ContextUtil

class ChatRecyclerScrollListener(private val activity: ChatActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val lastItemPosition: Int = activity.layoutManager.findLastVisibleItemPosition()
        // NO_POSITION means no item is visible, e.g. an empty list, so the button stays shown.
        if (lastItemPosition != RecyclerView.NO_POSITION) {
            // With 10 messages, the button hides only when position 9 is the last visible row.
            if (lastItemPosition == activity.chattingDataList.size - 1) {
                //Last item
                activity.binding.scrollDownView.visibility = View.GONE
            } else {
                activity.binding.scrollDownView.visibility = View.VISIBLE
            }
        } else {
            activity.binding.scrollDownView.visibility = View.VISIBLE
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // The check runs once when dragging starts, not on every scroll step or when settling.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            if (ContextUtil.isConnected(activity)) {
                CoroutineUtils.loadMore(activity)
            }
        }
    }
}
