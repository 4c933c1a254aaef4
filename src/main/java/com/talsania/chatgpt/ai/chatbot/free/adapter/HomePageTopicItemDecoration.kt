/*
 * Draws inset dividers under the rows of a TopicAdapter list. getItemOffsets reserves space
 * beneath every row except the last. onDraw then paints the shape_divider drawable into that space
 * for each attached child. The dividerBounds rect is reused as scratch space for each child.
 */
package com.talsania.chatgpt.ai.chatbot.free.adapter

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.coroutine.support.CoroutineUtils
import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp
import com.talsania.chatgpt.ai.chatbot.free.R

class HomePageTopicItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * The drawable is loaded once, when the decoration is built, from the application instance's
     * resources and theme. If it resolves to null, onDraw falls back to the default drawing.
     */
    val divider = ResourcesCompat.getDrawable(
        ChatAIApp.getInstance().resources, R.drawable.shape_divider,
        ChatAIApp.getInstance().theme
    )
    val dividerBounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (parent.adapter == null || position == RecyclerView.NO_POSITION) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        // Every row but the last reserves CoroutineUtils.dp2px(0.33f) below it, and the last reserves nothing.
        outRect.set(0, 0, 0, CoroutineUtils.dp2px(0.33f))
        // The cast is unchecked, so only a TopicAdapter-backed list may use this decoration.
        val adapter = parent.adapter as TopicAdapter
        if (position == adapter.data.size - 1) {
            outRect.set(0, 0, 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || divider == null) {
            super.onDraw(c, parent, state)
            return
        }
        // save and restore bracket the clip so that it does not affect later drawing on the same
        // canvas.
        c.save()
        val left: Int
        val right: Int
        // When the list clips to its padding, dividers stay inside the padded area, and the canvas
        // is clipped so rows scrolled into the padding show no divider.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            c.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }
        // Dividers are inset by CoroutineUtils.dp2px(10F) on both sides.
        val dividerLeft = left + CoroutineUtils.dp2px(10F)
        val dividerRight = right - CoroutineUtils.dp2px(10F)

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // These bounds include decoration offsets and margins, so their bottom edge lies under
            // the reserved gap. Adding translationY makes the divider follow a row while it
            // animates.
            parent.getDecoratedBoundsWithMargins(child, dividerBounds)
            val bottom = dividerBounds.bottom + Math.round(child.translationY)
            // Height is given only when the decorated bounds are taller than the child, that is,
            // when space was reserved. For the last row, top equals bottom and an empty rectangle
            // is drawn.
            val top = (bottom
                    - if ((dividerBounds.bottom > child.height + dividerBounds.top)) divider.intrinsicHeight else 0)
            divider.setBounds(dividerLeft, top, dividerRight, bottom)
            divider.draw(c)
        }
        c.restore()
    }
}
