/*
 * Wraps a LinearLayout root, an inner LinearLayout and a ChattingRecommendationView, all stored as
 * given; getRoot returns the outer root, not innerLayout.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talsania.chatgpt.ai.chatbot.free.ui.views.ChattingRecommendationView;

public final class LayoutDialogRecommendationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout innerLayout;

    @NonNull
    public final ChattingRecommendationView recommendationView;

    /**
     * rootView and innerLayout are both LinearLayout, so passing them in the wrong order compiles
     * yet makes getRoot return the inner layout.
     */
    public LayoutDialogRecommendationBinding(@NonNull LinearLayout rootView,
                                             @NonNull LinearLayout innerLayout,
                                             @NonNull ChattingRecommendationView recommendationView) {
        this.rootView = rootView;
        this.innerLayout = innerLayout;
        this.recommendationView = recommendationView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
