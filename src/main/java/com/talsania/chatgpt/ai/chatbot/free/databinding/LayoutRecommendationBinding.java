package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes two RecyclerViews under a ConstraintLayout root.
 */
public final class LayoutRecommendationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    /**
     * recyclerView is the third argument and second is the fourth. Both are RecyclerView, so a
     * swap still compiles.
     */
    public LayoutRecommendationBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardview,
                                       @NonNull RecyclerView recyclerView, @NonNull RecyclerView second,
                                       @NonNull Space space) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.secondRecyclerView=second;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
