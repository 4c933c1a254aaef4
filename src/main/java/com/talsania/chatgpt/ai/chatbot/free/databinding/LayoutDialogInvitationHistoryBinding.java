/*
 * Holds typed references to the invitation-history sheet: three InvitationItemView rows, an
 * empty-state group with its image and tip text, notify and rewards texts, a title, a user-device
 * text and an inner LinearLayout. It has no inflate or bind. The constructor stores the caller's
 * views, and five extra fields are aliases assigned from other parameters rather than separate
 * views.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.talsania.chatgpt.ai.chatbot.free.ui.views.InvitationItemView;

/**
 * Binding for layout_dialog_invitation_history. The root (ll_root) is passed twice; a tap on it
 * closes the sheet, and tv_empty_tips is the share link.
 */
public final class LayoutDialogInvitationHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Group gpEmpty;

    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final InvitationItemView invitation1;

    @NonNull
    public final InvitationItemView invitation2;

    @NonNull
    public final InvitationItemView invitation3;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout closeButton;

    @NonNull
    public final TextView tvEmptyTips;

    @NonNull
    public final TextView shareButton;

    @NonNull
    public final TextView tvNotify;

    @NonNull
    public final TextView notifyText;

    @NonNull
    public final TextView tvRewards;

    @NonNull
    public final TextView rewardsText;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUserDevice;

    /**
     * Twelve parameters fill seventeen fields because five fields reuse parameters; no argument is
     * checked for null.
     */
    public LayoutDialogInvitationHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull Group gpEmpty, @NonNull InvitationItemView invitation1,
            @NonNull InvitationItemView invitation2, @NonNull InvitationItemView invitation3,
            @NonNull ImageView ivEmpty, @NonNull LinearLayout llRoot,
            @NonNull TextView tvEmptyTips, @NonNull TextView tvNotify, @NonNull TextView tvRewards,
            @NonNull TextView tvTitle, @NonNull TextView tvUserDevice) {
        this.rootView = rootView;
        this.gpEmpty = gpEmpty;
        // emptyGroup is the same object as gpEmpty, and likewise closeButton is llRoot,
        // shareButton is tvEmptyTips, notifyText is tvNotify and rewardsText is tvRewards. A
        // listener or visibility change set through one name is seen through its pair.
        this.emptyGroup = gpEmpty;
        this.invitation1 = invitation1;
        this.invitation2 = invitation2;
        this.invitation3 = invitation3;
        this.ivEmpty = ivEmpty;
        this.llRoot = llRoot;
        this.closeButton = llRoot;
        this.tvEmptyTips = tvEmptyTips;
        this.shareButton = tvEmptyTips;
        this.tvNotify = tvNotify;
        this.notifyText = tvNotify;
        this.tvRewards = tvRewards;
        this.rewardsText = tvRewards;
        this.tvTitle = tvTitle;
        this.tvUserDevice = tvUserDevice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
