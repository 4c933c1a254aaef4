package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Subscription dialog binding exposing two option layouts, a TextView and a plain View besides the
 * root.
 */
public final class LayoutDialogSubscriptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout firstLayout;

    /**
     * Despite its name, imageView3 is a ConstraintLayout, so code using it must treat it as a
     * layout, not an ImageView.
     */
    @NonNull
    public final ConstraintLayout imageView3;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View view;

    /**
     * Order matters: rootView, firstLayout, imageView3 and secondLayout are the first four
     * arguments, and view is the last. textView is the nineteenth, right after subTextView, so
     * swapping those two TextViews still compiles.
     */
    public LayoutDialogSubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout firstLayout,
                                           @NonNull ConstraintLayout secondLayout, @NonNull ConstraintLayout thirdLayout,
                                           @NonNull ImageView imageView4,
                                           @NonNull ImageView imageView5, @NonNull ImageView imageView7,
                                           @NonNull ImageView imageView8, @NonNull ImageView imageView9,
                                           @NonNull ImageView imageView10, @NonNull ImageView imageView11,
                                           @NonNull Space space2, @NonNull Space space3,
                                           @NonNull Space space4, @NonNull Space space5,
                                           @NonNull Space space6, @NonNull Space space7,
                                           @NonNull TextView subTextView, @NonNull TextView textView,
                                           @NonNull TextView textView12, @NonNull TextView textView13,
                                           @NonNull TextView textView14, @NonNull View view) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        // cl_invitation, cl_upgrade and cl_watch_video, in that order.
        this.imageView3 = secondLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.textView = textView;
        this.view = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
