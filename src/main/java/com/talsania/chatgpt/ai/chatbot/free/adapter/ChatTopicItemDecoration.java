/*
 * Adds a 10dp bottom gap below each item of the list. A view with no adapter position, such as one
 * being removed, gets the default offsets instead.
 */
package com.talsania.chatgpt.ai.chatbot.free.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.coroutine.support.CoroutineUtils;

public final class ChatTopicItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (parent.getAdapter() != null && pos != RecyclerView.NO_POSITION) {
            rect.bottom = CoroutineUtils.dp2px(10.0F);
        } else {
            super.getItemOffsets(rect, view, parent, state);
        }
    }

}
