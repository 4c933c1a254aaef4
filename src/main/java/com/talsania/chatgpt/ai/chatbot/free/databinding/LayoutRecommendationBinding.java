/*
 * Binds a layout holding two RecyclerViews, rvClassification and rvTopic. bind finds four views by
 * id under the root and throws a NullPointerException naming the first one absent; the CardView
 * and bottom Space are only checked for presence, and the binding keeps just the root and the two
 * lists.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsania.chatgpt.ai.chatbot.free.R;

public final class LayoutRecommendationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvClassification;

    @NonNull
    public final RecyclerView rvTopic;

    /**
     * rvClassification is the third argument and rvTopic is the fourth. Both are RecyclerView, so a
     * swap still compiles.
     */
    public LayoutRecommendationBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
                                       @NonNull RecyclerView rvClassification, @NonNull RecyclerView rvTopic,
                                       @NonNull Space spaceBottom) {
        this.rootView = rootView;
        this.rvClassification = rvClassification;
        this.rvTopic = rvTopic;
    }

    /**
     * Binds layout_recommendation or layout_chat_recommendation, both inflated into a
     * ConstraintLayout that is the root; the first missing view is reported by name.
     */
    @NonNull
    public static LayoutRecommendationBinding bind(@NonNull View rootView) {
        // Each level assigns id before its lookup, so when a check fails id names that view: with
        // card_view and rv_classification present but rv_topic absent, id ends as R.id.rv_topic
        // and space_bottom is never looked up.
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
                        // The cast assumes a ConstraintLayout root and throws ClassCastException
                        // for any other root type.
                        return new LayoutRecommendationBinding((ConstraintLayout) rootView, cardView,
                                rvClassification, rvTopic, spaceBottom);
                    }
                }
            }
        }
        // Reached only by falling out of the nested ifs, after some lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
