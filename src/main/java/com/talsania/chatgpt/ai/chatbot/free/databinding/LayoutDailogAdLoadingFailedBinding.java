/*
 * Holds typed references to the ad-loading-failed popup's views: close and top images, five
 * spacers, the retry button, two tip texts and the bottom-half container. Unlike the inflating
 * bindings, it has no inflate or bind. The constructor stores whatever views the caller passes, so
 * finding them by id and keeping them non-null is up to the caller.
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
 * Binding for layout_dailog_ad_loading_failed, the ad-loading-failed popup. Built by
 * AdLoadingFailedDialog.
 */
public final class LayoutDailogAdLoadingFailedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final Space space1;

    @NonNull
    public final Space space2;

    @NonNull
    public final Space space3;

    @NonNull
    public final Space spaceBgTop;

    @NonNull
    public final Space spaceTop;

    @NonNull
    public final TextView tvRetry;

    @NonNull
    public final TextView tvTips1;

    @NonNull
    public final TextView tvTips2;

    /**
     * Declared as ConstraintLayout, so whatever the caller supplies must be that class or a
     * subclass of it.
     */
    @NonNull
    public final ConstraintLayout vBgBottomHalf;

    /**
     * No argument is checked for null or looked up again; getRoot returns exactly the rootView
     * passed here.
     */
    public LayoutDailogAdLoadingFailedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivTop, @NonNull Space space1,
            @NonNull Space space2, @NonNull Space space3, @NonNull Space spaceBgTop,
            @NonNull Space spaceTop, @NonNull TextView tvRetry, @NonNull TextView tvTips1,
            @NonNull TextView tvTips2, @NonNull ConstraintLayout vBgBottomHalf) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivTop = ivTop;
        this.space1 = space1;
        this.space2 = space2;
        this.space3 = space3;
        this.spaceBgTop = spaceBgTop;
        this.spaceTop = spaceTop;
        this.tvRetry = tvRetry;
        this.tvTips1 = tvTips1;
        this.tvTips2 = tvTips2;
        this.vBgBottomHalf = vBgBottomHalf;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
