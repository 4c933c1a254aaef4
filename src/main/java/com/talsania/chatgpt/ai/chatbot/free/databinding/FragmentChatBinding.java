/*
 * Keeps typed references into the chat screen layout: the root, the voice-input group and icon, a
 * VIP icon, a Lottie view, the recommendation view and two plain Views used as a divider and an
 * input background. Every field is set once in the constructor and never reassigned, and getRoot
 * returns the first argument.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.talsania.chatgpt.ai.chatbot.free.ui.views.HomePageRecommendationView;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.StatusBarView;
import com.airbnb.lottie.LottieAnimationView;

public final class FragmentChatBinding implements ViewBinding {
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final View vBgHomePageInput;
    @NonNull
    public final Group gpVoiceInput;
    @NonNull
    public final LottieAnimationView lottieBot;
    @NonNull
    public final ImageView ivHomePageVoice;
    @NonNull
    public final View dividerHomePageVoice;
    @NonNull
    public final HomePageRecommendationView recommendationView;
    @NonNull
    public final ConstraintLayout root;

    /**
     * Of thirteen arguments, eight are stored. innerLayout, linearLayout, statusBarView and
     * textView are accepted but not kept, yet they hold positions that the caller must still fill
     * in this order.
     */
    public FragmentChatBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout innerLayout, @NonNull View view, @NonNull Group group, @NonNull ImageView imageView, @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView, @NonNull LinearLayout linearLayout, @NonNull LottieAnimationView lottieAnimationView, @NonNull StatusBarView statusBarView, @NonNull HomePageRecommendationView homePageRecommendationView, @NonNull TextView textView, @NonNull View secondView) {
        this.root = constraintLayout;
        // The first plain View argument becomes dividerHomePageVoice and the last becomes vBgHomePageInput, so
        // their positions in the call must not be swapped.
        this.dividerHomePageVoice = view;
        // A ConstraintLayout Group applies its visibility to every view it references, so the
        // voice-input views can be shown or hidden through this one field.
        this.gpVoiceInput = group;
        // ivHomePageVoice and ivVip are the second and third ImageView arguments; the first is
        // dropped.
        this.ivHomePageVoice = secondImageView;
        this.ivVip = thirdImageView;
        this.lottieBot = lottieAnimationView;
        this.recommendationView = homePageRecommendationView;
        this.vBgHomePageInput = secondView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
