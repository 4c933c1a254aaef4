/*
 * Implements ViewBinding with no view fields; its getRoot hands callers null, not a view.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDialogDeleteBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
