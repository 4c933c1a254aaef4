package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talsania.chatgpt.ai.chatbot.free.ui.views.PremiumOptionView;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.StatusBarView;

/**
 * Binding with a scroll view as root. Thirty views are passed in but only ten are stored, so a
 * field exists only for the views assigned in the constructor.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final LinearLayout featuresLayout;
    @NonNull
    public final NestedScrollView root;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final PremiumOptionView premiumOption1;
    @NonNull
    public final PremiumOptionView premiumOption2;
    @NonNull
    public final PremiumOptionView premiumOption3;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView titleText;

    public ActivitySubscriptionBinding(@NonNull NestedScrollView nestedScrollView, @NonNull Guideline guideline, @NonNull ImageView imageView, @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView, @NonNull ImageView fourthImageView, @NonNull ImageView fifthImageView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout secondLinearLayout, @NonNull PremiumOptionView premiumOptionView, @NonNull PremiumOptionView secondPremiumOptionView, @NonNull PremiumOptionView thirdPremiumOptionView, @NonNull Space space, @NonNull Space secondSpace, @NonNull Space thirdSpace, @NonNull Space fourthSpace, @NonNull Space fifthSpace, @NonNull Space sixthSpace, @NonNull StatusBarView statusBarView, @NonNull TextView textView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView, @NonNull TextView fourthTextView, @NonNull TextView fifthTextView, @NonNull TextView sixthTextView, @NonNull TextView seventhTextView, @NonNull TextView eighthTextView, @NonNull TextView ninthTextView, @NonNull View view, @NonNull View secondView) {
        this.root = nestedScrollView;
        // imageView is the first of five ImageView arguments; the other four are not stored.
        this.imageView = imageView;
        this.featuresLayout = linearLayout;
        this.premiumOption1 = premiumOptionView;
        this.premiumOption2 = secondPremiumOptionView;
        this.premiumOption3 = thirdPremiumOptionView;
        // titleText and priceText take the second and third of nine TextView arguments; the first
        // and the rest are dropped.
        this.titleText = secondTextView;
        this.priceText = thirdTextView;
        // The two plain View arguments become dividerTop and dividerBottom, in that order.
        this.dividerTop = view;
        this.dividerBottom = secondView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
