/*
 * Home-page variant of RecommendationView that supplies, through overrides, its root layout,
 * classification item background, topic list decoration and topic item layout.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.adapter.HomePageTopicItemDecoration;

public final class HomePageRecommendationView extends RecommendationView {
    public HomePageRecommendationView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
    }

    @Override
    public View inflateRootView() {
        // With this view as the root, inflate attaches the layout and returns this view itself,
        // not the layout's top child.
        View view = ViewGroup.inflate(getContext(), R.layout.layout_recommendation, this);
        return view;
    }

    @Override
    public int getClassificationItemBackground() {
        return R.drawable.selector_bg_classification;
    }

    @Override
    public RecyclerView.ItemDecoration getTopicRvDecoration() {
        // A new decoration instance is created on each call.
        return new HomePageTopicItemDecoration();
    }

    @Override
    public int getTopicItemLayoutId() {
        return R.layout.item_topic;
    }
}
