/*
 * Sets the vertical spacing of rows in a RecyclerView backed by ChatAdapter. The gap above each
 * row depends on the type of its ChattingData item, and only the last row also gets a gap below
 * it.
 */
package com.talsania.chatgpt.ai.chatbot.free.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.coroutine.support.CoroutineUtils
import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData

class ChatItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        // Views without a position and any adapter other than ChatAdapter get
        // the default offsets.
        if (parent.adapter == null || pos == RecyclerView.NO_POSITION || parent.adapter !is ChatAdapter) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        val adapter = parent.adapter as ChatAdapter
        // The cast assumes that every ChatAdapter item is a ChattingData, so any other item type
        // throws here.
        val item = adapter.getItem(pos) as ChattingData

        // Type 1 gets the largest top gap, type 2 the smallest, and every other type the middle
        // value of dp2px(18F).
        if (item.type == 1) {
            outRect.top = CoroutineUtils.dp2px(24F)
        } else if (item.type == 2) {
            outRect.top = CoroutineUtils.dp2px(14F)
        }else {
            outRect.top = CoroutineUtils.dp2px(18F)
        }

        // Only the final position gets bottom space. For example, with 5 items only position 4
        // gets dp2px(18F) below it.
        if (pos == adapter.data.size - 1) {
            outRect.bottom = CoroutineUtils.dp2px(18F)
        }
    }
}
