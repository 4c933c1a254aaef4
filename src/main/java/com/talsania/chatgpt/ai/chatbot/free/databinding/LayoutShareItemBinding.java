/*
 * Holds an ImageView ivApp and a TextView tvName beneath a ConstraintLayout root; the two differ
 * in type, so swapping the constructor arguments fails to compile. getRoot returns the stored
 * root.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutShareItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivApp;

    @NonNull
    public final TextView tvName;

    public LayoutShareItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivApp,
                                  @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivApp = ivApp;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
