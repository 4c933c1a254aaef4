/*
 * Implements ViewBinding with no view fields or constructor arguments; getRoot returns null.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutMessageMoreBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
