/*
 * Spaces the items of a horizontal ClassificationAdapter list. The first item gets dp2px(18F) on
 * its left, each later item dp2px(12F), and the last item also dp2px(18F) on its right, so both
 * outer ends match.
 */
package com.talsania.chatgpt.ai.chatbot.free.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.coroutine.support.CoroutineUtils

class ClassificationItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (parent.adapter == null || position == RecyclerView.NO_POSITION) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        // Right is cleared first, so only the last-item branch adds a right gap.
        outRect.right = 0
        if (position == 0) {
            outRect.left = CoroutineUtils.dp2px(18F)
        } else {
            // The adapter is cast without a check, so this decoration must only be attached to a
            // ClassificationAdapter list. With one item, position 0 takes the first branch and
            // gets no right gap.
            val adapter = parent.adapter as ClassificationAdapter
            if (position == adapter.data.size - 1) {
                outRect.left = CoroutineUtils.dp2px(12F)
                outRect.right = CoroutineUtils.dp2px(18F)
            } else {
                outRect.left = CoroutineUtils.dp2px(12F)
            }
        }
    }
}
