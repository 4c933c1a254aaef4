/*
 * A ConstraintLayout that reports each size change to at most one optional listener, after the
 * parent class has handled the change; the listener can be swapped or cleared with null at any
 * time.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ChatMessageHolder extends ConstraintLayout {

    public OnChangedListener onChangedListener;

    public ChatMessageHolder(Context context, AttributeSet attributes) {
        super(context, attributes, 0, 0);
    }

    public final OnChangedListener getOnChangedListener() {
        return onChangedListener;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reading the field into a local once means the null check and the call use the same
        // listener, even if it is replaced in between.
        OnChangedListener onChangedListener = this.onChangedListener;
        if (onChangedListener != null) {
            onChangedListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    public final void setOnChangedListener(OnChangedListener onChangedListener) {
        this.onChangedListener = onChangedListener;
    }

    public interface OnChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }
}
