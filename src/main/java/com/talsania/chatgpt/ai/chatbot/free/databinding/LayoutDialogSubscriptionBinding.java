package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Subscription dialog binding exposing the three option layouts, the tips TextView and the
 * bottom-half background besides the root.
 */
public final class LayoutDialogSubscriptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clInvitation;

    @NonNull
    public final ConstraintLayout clUpgrade;

    @NonNull
    public final ConstraintLayout clWatchVideo;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final View vBgBottomHalf;

    /**
     * Order matters: rootView and the three option layouts are the first four arguments, and
     * vBgBottomHalf is the last. tvTips is the nineteenth, right after tvInvite, so swapping those
     * two TextViews still compiles.
     */
    public LayoutDialogSubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clInvitation,
                                           @NonNull ConstraintLayout clUpgrade, @NonNull ConstraintLayout clWatchVideo,
                                           @NonNull ImageView ivBgTop,
                                           @NonNull ImageView ivBot, @NonNull ImageView ivInvite,
                                           @NonNull ImageView ivLeftStar, @NonNull ImageView ivRightStar,
                                           @NonNull ImageView ivUpgrade, @NonNull ImageView ivWatchVideo,
                                           @NonNull Space spaceBottom, @NonNull Space spaceBottomHalfTop,
                                           @NonNull Space spaceLeftStarEnd, @NonNull Space spaceRightStarLeft,
                                           @NonNull Space spaceTop, @NonNull Space spaceUpgradeVerticalCenter,
                                           @NonNull TextView tvInvite, @NonNull TextView tvTips,
                                           @NonNull TextView tvUpgrade, @NonNull TextView tvUpgradeTitle,
                                           @NonNull TextView tvWatchVideo, @NonNull View vBgBottomHalf) {
        this.rootView = rootView;
        this.clInvitation = clInvitation;
        this.clUpgrade = clUpgrade;
        this.clWatchVideo = clWatchVideo;
        this.tvTips = tvTips;
        this.vBgBottomHalf = vBgBottomHalf;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
