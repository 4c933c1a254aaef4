/*
 * Holds the views of one premium option, a checkbox image, the option text and the price text,
 * plus two ConstraintLayout references, all final and set once in the constructor.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout_premium_option, merged into the PremiumOptionView itself, so rootView and
 * layout are that view.
 */
public final class LayoutPremiumOptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    /**
     * ivCheckbox is a plain ImageView, which has no checked state of its own; its look depends
     * only on the image set on it.
     */
    @NonNull
    public final ImageView ivCheckbox;

    @NonNull
    public final TextView tvOption;

    @NonNull
    public final TextView tvPrice;

    public LayoutPremiumOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
                                      @NonNull ImageView ivCheckbox, @NonNull TextView tvOption,
                                      @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.layout = layout;
        this.ivCheckbox = ivCheckbox;
        this.tvOption = tvOption;
        this.tvPrice = tvPrice;
    }

    /**
     * getRoot widens rootView to View; code that needs ConstraintLayout methods reads rootView or
     * layout instead of casting.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
