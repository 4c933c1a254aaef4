/*
 * Adds vertical spacing between history items, but only when the list uses a LinearLayoutManager
 * and a HistoryAdapter. In that case every item gets a 10dp top gap and no side gaps. The first
 * item gets 20dp on top instead, and the last item also gets 25dp below it. Any other setup falls
 * back to the default offsets.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsania.chatgpt.ai.chatbot.free.adapter.HistoryAdapter
import app.coroutine.support.CoroutineUtils

class HistoryDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.layoutManager is LinearLayoutManager && parent.adapter is HistoryAdapter) {
            val position = parent.getChildAdapterPosition(view)
            // Views not yet bound or being removed have no adapter position, so they are left with
            // the offsets they came in with.
            if (position == RecyclerView.NO_POSITION) return
            outRect.left = 0
            outRect.right = 0
            outRect.top = CoroutineUtils.dp2px(10.0f)
            if (position == 0) {
                outRect.top = CoroutineUtils.dp2px(20.0f)
            }
            outRect.bottom = 0
            // The last index is data.size - 1. With a single item, position 0 gets both the 20dp
            // top and the 25dp bottom.
            if (position == (parent.adapter as HistoryAdapter).data.size - 1) {
                outRect.bottom = CoroutineUtils.dp2px(25.0f)
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
