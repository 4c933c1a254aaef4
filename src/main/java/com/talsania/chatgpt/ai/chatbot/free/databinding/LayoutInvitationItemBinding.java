/*
 * Holds a ConstraintLayout root and two TextViews, tvDesc and tvSetting; the ImageView passed as
 * ivUser is taken by the constructor but not stored, so it cannot be reached through this binding.
 * getRoot returns the stored root.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutInvitationItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvSetting;

    /**
     * tvDesc and tvSetting are both TextView, so swapping the arguments still
     * compiles.
     */
    public LayoutInvitationItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUser,
                                       @NonNull TextView tvDesc, @NonNull TextView tvSetting) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.tvSetting = tvSetting;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
