/*
 * An empty ConstraintLayout subclass with only a protected constructor that takes no arguments.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.views;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ChattingView extends ConstraintLayout {

    protected ChattingView() {
        super(null);
    }
}
