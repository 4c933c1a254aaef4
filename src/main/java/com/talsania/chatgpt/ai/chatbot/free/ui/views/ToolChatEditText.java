/*
 * Text field that, at construction, installs an EditTextScrollTouchListener bound to itself as its
 * touch listener; replacing that listener later drops this handling.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.history.EditTextScrollTouchListener;

public final class ToolChatEditText extends AppCompatEditText {
    public static final int DEFAULT_FLAG = 0;

    public ToolChatEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setOnTouchListener(new EditTextScrollTouchListener(this));
    }
}
