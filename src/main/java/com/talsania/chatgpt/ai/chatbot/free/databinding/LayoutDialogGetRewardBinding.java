/*
 * Holds the dialog's root ConstraintLayout plus the ImageView ivClose and TextView tvGetReward
 * that callers reach; getRoot hands back the stored root.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutDialogGetRewardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvGetReward;

    /**
     * Eight views come in but only three are kept: ivClose is the fourth ImageView (imageView6)
     * and tvGetReward the first TextView (textView5), so swapping same-typed arguments still
     * compiles yet binds the wrong view.
     */
    public LayoutDialogGetRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
                                        @NonNull ImageView imageView3, @NonNull ImageView imageView4,
                                        @NonNull ImageView imageView6, @NonNull Space space,
                                        @NonNull TextView textView5, @NonNull TextView textView7) {
        this.rootView = rootView;
        this.ivClose = imageView6;
        this.tvGetReward = textView5;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
