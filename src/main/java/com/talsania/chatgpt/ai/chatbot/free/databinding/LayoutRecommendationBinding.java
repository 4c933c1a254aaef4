package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsania.chatgpt.ai.chatbot.free.R;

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

    /** The two lists under their layout ids: rv_classification (3rd argument), rv_topic (4th). */
    @NonNull
    public final RecyclerView rvClassification;

    @NonNull
    public final RecyclerView rvTopic;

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
        this.rvClassification = recyclerView;
        this.rvTopic = second;
    }

    /**
     * Binds layout_recommendation or layout_chat_recommendation, both inflated into a
     * ConstraintLayout that is the root; the first missing view is reported by name.
     */
    @NonNull
    public static LayoutRecommendationBinding bind(@NonNull View rootView) {
        int id = R.id.card_view;
        CardView cardView = rootView.findViewById(id);
        if (cardView != null) {
            id = R.id.rv_classification;
            RecyclerView rvClassification = rootView.findViewById(id);
            if (rvClassification != null) {
                id = R.id.rv_topic;
                RecyclerView rvTopic = rootView.findViewById(id);
                if (rvTopic != null) {
                    id = R.id.space_bottom;
                    Space spaceBottom = rootView.findViewById(id);
                    if (spaceBottom != null) {
                        return new LayoutRecommendationBinding((ConstraintLayout) rootView, cardView,
                                rvClassification, rvTopic, spaceBottom);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
