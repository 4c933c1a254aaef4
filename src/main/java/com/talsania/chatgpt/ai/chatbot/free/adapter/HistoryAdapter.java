/*
 * Binds conversation history rows in one of two layouts, chosen at construction. Each bind pushes
 * the item's selection into the root, both icons and the title color, and can hide the delete
 * control. Delete and more taps arrive through the item child click listener.
 */
package com.talsania.chatgpt.ai.chatbot.free.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.bean.HistoryItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public final class HistoryAdapter extends BaseQuickAdapter {

    public boolean showDelete = true;

    public HistoryAdapter(List<HistoryItem> data, int style) {
        // Style 0 picks item_history and any other value picks item_main_history. Both layouts
        // need every view id used in convert.
        super(style == 0 ? R.layout.item_history : R.layout.item_main_history, data);
        addChildClickViewIds(R.id.v_touch_delete, R.id.v_touch_more);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        HistoryItem data = (HistoryItem) item;

        ConstraintLayout clRoot = (ConstraintLayout) holder.getView(R.id.cl_root);
        ImageView ivMore = (ImageView) holder.getView(R.id.iv_more);
        ImageView ivDelete = (ImageView) holder.getView(R.id.iv_delete);
        TextView tvPrompt = (TextView) holder.getView(R.id.tv_prompt);

        if (data.isSelected()) {
            clRoot.setSelected(true);
            ivMore.setSelected(true);
            ivDelete.setSelected(true);

            tvPrompt.setTextColor(ResourcesCompat.getColor(getContext().getResources(),
                    R.color.color_txt_history_item_title_selected, getContext().getTheme()));
        } else {
            clRoot.setSelected(false);
            ivMore.setSelected(false);
            ivDelete.setSelected(false);

            tvPrompt.setTextColor(ResourcesCompat.getColor(getContext().getResources(),
                    R.color.color_txt_history_item_title, getContext().getTheme()));
        }

        tvPrompt.setText(data.getTitle());

        // The touch area is hidden along with the icon, so a hidden delete can't still be tapped.
        // showDelete is read per bind, so a change needs a rebind.
        holder.setGone(R.id.iv_delete, !showDelete);
        holder.setGone(R.id.v_touch_delete, !showDelete);
    }

}
