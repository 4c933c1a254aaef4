/*
 * Holds typed references to the prompt-failed popup: close and top images, four spacers, a retry
 * button, one tip text and the bottom-half container. It has no inflate or bind. The constructor
 * stores the caller's views unchanged, so finding them and keeping them non-null falls to whoever
 * builds it.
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
 * Binding for layout_dailog_prompt_failed, the prompt-failed popup. Built by PromptFailedDialog.
 */
public final class LayoutDailogPromptFailedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTop;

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
    public final TextView tvTips2;

    @NonNull
    public final ConstraintLayout vBgBottomHalf;

    /**
     * There is no space1 or tvTips1 parameter or field, so code written against the
     * ad-loading-failed binding cannot use those names here.
     */
    public LayoutDailogPromptFailedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivTop, @NonNull Space space2,
            @NonNull Space space3, @NonNull Space spaceBgTop, @NonNull Space spaceTop,
            @NonNull TextView tvRetry, @NonNull TextView tvTips2,
            @NonNull ConstraintLayout vBgBottomHalf) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivTop = ivTop;
        this.space2 = space2;
        this.space3 = space3;
        this.spaceBgTop = spaceBgTop;
        this.spaceTop = spaceTop;
        this.tvRetry = tvRetry;
        this.tvTips2 = tvTips2;
        this.vBgBottomHalf = vBgBottomHalf;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
