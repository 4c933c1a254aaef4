/*
 * Holds the views of the referral card: an icon inside a CardView, a large image, an ad label
 * image, the TextViews tvBody1, tvDownload1 and tvHeadline1, and two ConstraintLayout references.
 * Each is a final field set once by the constructor.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout_internal_referral_settings, merged into the InternalReferralAdaptiveView
 * itself, so rootView and layout are that view.
 */
public final class LayoutInternalReferralSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final CardView cvIcon1;

    @NonNull
    public final ImageView ivBig;

    @NonNull
    public final ImageView ivIcon1;

    /**
     * tvAdLabel1 is an ImageView despite its prefix, so code using it must call image methods such
     * as setImageResource, not setText.
     */
    @NonNull
    public final ImageView tvAdLabel1;

    @NonNull
    public final TextView tvBody1;

    @NonNull
    public final TextView tvDownload1;

    @NonNull
    public final TextView tvHeadline1;

    public LayoutInternalReferralSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
                                                 @NonNull CardView cvIcon1, @NonNull ImageView ivBig,
                                                 @NonNull ImageView ivIcon1, @NonNull ImageView tvAdLabel1,
                                                 @NonNull TextView tvBody1, @NonNull TextView tvDownload1,
                                                 @NonNull TextView tvHeadline1) {
        this.rootView = rootView;
        this.layout = layout;
        this.cvIcon1 = cvIcon1;
        this.ivBig = ivBig;
        this.ivIcon1 = ivIcon1;
        this.tvAdLabel1 = tvAdLabel1;
        this.tvBody1 = tvBody1;
        this.tvDownload1 = tvDownload1;
        this.tvHeadline1 = tvHeadline1;
    }

    /**
     * Widens the return to View, so callers needing ConstraintLayout calls use rootView or layout
     * directly rather than casting.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
