/*
 * Implements ViewBinding with no fields or constructor of its own, and getRoot always returns
 * null.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemChatSuggestionBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return null;
    }
}
