/*
 * Implements ViewBinding with no fields and no constructor arguments; getRoot returns null rather
 * than a root view.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutChatRecommendationBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
