package com.talsania.chatgpt.ai.chatbot.free.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.coroutine.support.CoroutineUtils;

public final class ToolChatInputLayout extends ConstraintLayout {
    public ToolChatInputLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
    }

    @Override // androidx.constraintlayout.widget.ConstraintLayout, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always 0.28125 of the screen height, e.g. 1280 gives 360. The parent's height size is
        // dropped but its mode is kept.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((int) (CoroutineUtils.getScreenHeight() * 0.28125f), View.MeasureSpec.getMode(heightMeasureSpec)));
    }
}
