/*
 * Implements ViewBinding with no view fields; getRoot returns null rather than a view.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemMainHistoryBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
