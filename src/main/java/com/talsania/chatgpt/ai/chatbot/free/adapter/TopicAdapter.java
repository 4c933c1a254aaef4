/*
 * Shows each Topic's text, resolved with the adapter's context, in one text view per row.
 */
package com.talsania.chatgpt.ai.chatbot.free.adapter;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.bean.Topic;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public final class TopicAdapter extends BaseQuickAdapter {

    /**
     * No child click ids are registered, so this adapter reports no child clicks of its own.
     */
    public TopicAdapter(int resId, List<Topic> data) {
        super(resId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        Topic data = (Topic) item;
        holder.setText(R.id.tv_topic, data.getTopic(getContext()));
    }

}
