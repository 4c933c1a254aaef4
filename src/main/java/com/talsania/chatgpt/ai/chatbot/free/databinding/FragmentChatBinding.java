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

/**
 * Stores eight of thirteen views. The inner layout, first image, linear layout, status bar and
 * text view are not kept.
 */
public final class FragmentChatBinding implements ViewBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final Group emptyGroup;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final View overlay;
    @NonNull
    public final HomePageRecommendationView recommendationView;
    @NonNull
    public final ConstraintLayout root;

    public FragmentChatBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout innerLayout, @NonNull View view, @NonNull Group group, @NonNull ImageView imageView, @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView, @NonNull LinearLayout linearLayout, @NonNull LottieAnimationView lottieAnimationView, @NonNull StatusBarView statusBarView, @NonNull HomePageRecommendationView homePageRecommendationView, @NonNull TextView textView, @NonNull View secondView) {
        this.root = constraintLayout;
        // The first plain View argument becomes overlay and the last becomes bottomDivider, so
        // their positions in the call must not be swapped.
        this.overlay = view;
        this.emptyGroup = group;
        // logoImage and backgroundImage are the second and third ImageView arguments; the first is
        // dropped.
        this.logoImage = secondImageView;
        this.backgroundImage = thirdImageView;
        this.loadingAnimation = lottieAnimationView;
        this.recommendationView = homePageRecommendationView;
        this.bottomDivider = secondView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
