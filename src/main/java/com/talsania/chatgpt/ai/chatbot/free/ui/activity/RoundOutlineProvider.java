package com.talsania.chatgpt.ai.chatbot.free.ui.activity;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.coroutine.support.CoroutineUtils;

// Rounds only the top corners: the outline reaches one radius below the view.
public final class RoundOutlineProvider extends ViewOutlineProvider {
    @Override
    public void getOutline(View view, Outline outline) {
        // A null view or null outline leaves the outline unchanged.
        if (view != null) {
            if (outline == null) {
                return;
            }
            int radius = CoroutineUtils.dp2px(20.0f);
            // For a 300 by 200 view and a radius of 20, the rect runs from 0,0 to 300,220.
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + radius, radius);
        }
    }
}
