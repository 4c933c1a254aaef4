/*
 * Holds the views of the reward-received dialog in public final fields, each set once by the
 * constructor and never reassigned. Callers reach the dialog's images, spacers and texts through
 * these fields and get the top-level ConstraintLayout from getRoot. The constructor takes one
 * argument per view except tvRewardCount, which has no parameter of its own.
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
 * Binding for layout_dialog_reward_received, the invitation-success popup. tvRewardCount is the
 * same view as tvRewardCounter.
 */
public final class LayoutDialogRewardReceivedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBgTop;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLabelBottom;

    @NonNull
    public final ImageView ivLabelProjection;

    @NonNull
    public final ImageView ivLabelTop;

    @NonNull
    public final ImageView ivSliceLeft;

    @NonNull
    public final ImageView ivSliceRight;

    @NonNull
    public final ImageView ivStar;

    @NonNull
    public final Space spaceBottom;

    @NonNull
    public final Space spaceGapTopAndBottom;

    @NonNull
    public final Space spacePaddingLeft;

    @NonNull
    public final Space spacePaddingRight;

    @NonNull
    public final TextView tvAskTimes;

    @NonNull
    public final TextView tvInvitationSuc;

    @NonNull
    public final TextView tvRewardCounter;

    @NonNull
    public final TextView tvRewardCount;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvViewReward;

    /**
     * vBgBottom is typed as a plain View, so only generic View calls such as background or
     * visibility changes apply to it without a cast.
     */
    @NonNull
    public final View vBgBottom;

    /**
     * Arguments are matched by position, and the ImageViews, Spaces and TextViews each come in
     * runs of the same type, so swapping two of one type still compiles but wires the wrong view
     * to a field.
     */
    public LayoutDialogRewardReceivedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBgTop, @NonNull ImageView ivClose,
            @NonNull ImageView ivLabelBottom, @NonNull ImageView ivLabelProjection,
            @NonNull ImageView ivLabelTop, @NonNull ImageView ivSliceLeft,
            @NonNull ImageView ivSliceRight, @NonNull ImageView ivStar, @NonNull Space spaceBottom,
            @NonNull Space spaceGapTopAndBottom, @NonNull Space spacePaddingLeft,
            @NonNull Space spacePaddingRight, @NonNull TextView tvAskTimes,
            @NonNull TextView tvInvitationSuc, @NonNull TextView tvRewardCounter,
            @NonNull TextView tvTips, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
            @NonNull TextView tvViewReward, @NonNull View vBgBottom) {
        this.rootView = rootView;
        this.ivBgTop = ivBgTop;
        this.ivClose = ivClose;
        this.ivLabelBottom = ivLabelBottom;
        this.ivLabelProjection = ivLabelProjection;
        this.ivLabelTop = ivLabelTop;
        this.ivSliceLeft = ivSliceLeft;
        this.ivSliceRight = ivSliceRight;
        this.ivStar = ivStar;
        this.spaceBottom = spaceBottom;
        this.spaceGapTopAndBottom = spaceGapTopAndBottom;
        this.spacePaddingLeft = spacePaddingLeft;
        this.spacePaddingRight = spacePaddingRight;
        this.tvAskTimes = tvAskTimes;
        this.tvInvitationSuc = tvInvitationSuc;
        this.tvRewardCounter = tvRewardCounter;
        // Both fields point at one object, so setting text or visibility through either changes
        // the same view on screen; there is no second counter to keep in step.
        this.tvRewardCount = tvRewardCounter;
        this.tvTips = tvTips;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvViewReward = tvViewReward;
        this.vBgBottom = vBgBottom;
    }

    /**
     * Returns the same root passed to the constructor, typed as ConstraintLayout, so callers
     * needing layout-specific calls need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
