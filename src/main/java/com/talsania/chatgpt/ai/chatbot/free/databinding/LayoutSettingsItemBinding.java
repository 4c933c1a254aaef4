/*
 * Holds the four child views of a settings row, two ImageViews and two TextViews, and its
 * ConstraintLayout root, each a final field set once by the constructor; getRoot returns that root
 * typed as View.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout_settings_item (SettingsItemView inflates it into itself, so the root is the
 * view).
 */
public final class LayoutSettingsItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivEnterRotation;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvSetting;

    /**
     * The two ImageViews and the two TextViews are adjacent same-typed arguments, so swapping
     * ivEnterRotation with ivSetting, or tvDesc with tvSetting, still compiles but binds the wrong
     * view.
     */
    public LayoutSettingsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEnterRotation,
                                     @NonNull ImageView ivSetting, @NonNull TextView tvDesc,
                                     @NonNull TextView tvSetting) {
        this.rootView = rootView;
        this.ivEnterRotation = ivEnterRotation;
        this.ivSetting = ivSetting;
        this.tvDesc = tvDesc;
        this.tvSetting = tvSetting;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
