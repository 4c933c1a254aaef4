/*
 * Holds typed references to the character-limit notice: the upgrade container with its icon and
 * label, a top background image, a close icon, two spacers, a tips text and a bottom-half
 * background view. There is no inflate or bind. The constructor stores the views it receives
 * without checking them, so the caller locates each one.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout_dialog_limitation, the character-limit notice. Built by LimitationDialog.
 */
public final class LayoutDialogLimitationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clUpgrade;

    @NonNull
    public final ImageView ivBgTop;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivUpgrade;

    @NonNull
    public final Space spaceBottom;

    @NonNull
    public final Space spaceBottomHalfTop;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvUpgrade;

    /**
     * Typed as plain View, so the caller may supply any view class here, unlike the
     * ConstraintLayout bottom half of the failure popups.
     */
    @NonNull
    public final View vBgBottomHalf;

    public LayoutDialogLimitationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clUpgrade, @NonNull ImageView ivBgTop,
            @NonNull ImageView ivClose, @NonNull ImageView ivUpgrade, @NonNull Space spaceBottom,
            @NonNull Space spaceBottomHalfTop, @NonNull TextView tvTips,
            @NonNull TextView tvUpgrade, @NonNull View vBgBottomHalf) {
        this.rootView = rootView;
        this.clUpgrade = clUpgrade;
        this.ivBgTop = ivBgTop;
        this.ivClose = ivClose;
        this.ivUpgrade = ivUpgrade;
        this.spaceBottom = spaceBottom;
        this.spaceBottomHalfTop = spaceBottomHalfTop;
        this.tvTips = tvTips;
        this.tvUpgrade = tvUpgrade;
        this.vBgBottomHalf = vBgBottomHalf;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
