/*
 * A recommendation view that supplies its parent class with chat-specific resources: its root
 * layout, the background for classification items, the layout for topic items and the spacing
 * decoration for the topic list.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.adapter.ChatTopicItemDecoration;

public final class ChattingRecommendationView extends RecommendationView {

    public ChattingRecommendationView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
    }

    @Override
    public View inflateRootView() {
        // With a non-null root, the inflated layout is attached to this view and the root (this
        // view) is returned.
        View inflate = ViewGroup.inflate(getContext(), R.layout.layout_chat_recommendation, this);
        return inflate;
    }

    @Override
    public int getClassificationItemBackground() {
        return R.drawable.selector_bg_chatting_classification;
    }

    @Override
    public int getTopicItemLayoutId() {
        return R.layout.item_chat_topic;
    }

    @Override
    public RecyclerView.ItemDecoration getTopicRvDecoration() {
        // A new decoration object is created on each call.
        return new ChatTopicItemDecoration();
    }
}
