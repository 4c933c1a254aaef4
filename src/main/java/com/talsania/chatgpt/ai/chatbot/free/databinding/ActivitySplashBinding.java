/*
 * Keeps the root ConstraintLayout and the Lottie animation view of the splash layout for whichever
 * code drives the animation.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView splashAnimation;
    @NonNull
    public final ConstraintLayout root;

    /**
     * The two guidelines, the ImageView and the Space are required arguments but are not stored.
     * Only constraintLayout and lottieAnimationView are kept.
     */
    public ActivitySplashBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline, @NonNull Guideline secondGuideline, @NonNull ImageView imageView, @NonNull LottieAnimationView lottieAnimationView, @NonNull Space space) {
        this.root = constraintLayout;
        this.splashAnimation = lottieAnimationView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
