/*
 * Binds classification tiles, each showing an icon, a name and a marker under the selected tile.
 * Full binds and payload 1 partial binds both go through bindClassification, so either path
 * redraws the whole tile from the item's selected flag. Clicks on ll_root are delivered through
 * the item child click listener. backgroundRes sets the tile background and is read on every bind.
 */
package com.talsania.chatgpt.ai.chatbot.free.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.bean.Classification;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Iterator;
import java.util.List;

public final class ClassificationAdapter extends BaseQuickAdapter {

    /**
     * Changing it affects only rows bound afterwards; existing tiles keep their background until
     * rebound.
     */
    public int backgroundRes = R.drawable.selector_bg_classification;

    public ClassificationAdapter(int resId, List<Classification> data) {
        super(resId, data);
        addChildClickViewIds(R.id.ll_root);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        Classification data = (Classification) item;
        bindClassification(holder, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, List list) {
        Classification data = (Classification) item;

        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object payload = it.next();
            // Payload 1 redraws the whole tile. Other payloads skip the rebind, and a repeated 1
            // simply binds again.
            if (payload instanceof Integer && ((Integer) payload) == 1) {
                bindClassification(holder, data);
            }
        }
    }

    public final void bindClassification(BaseViewHolder holder, Classification data) {
        ImageView ivClassification = (ImageView) holder.getView(R.id.iv_classification);
        ivClassification.setImageResource(data.getRes());
        // The icon and the background both get the selected flag, so any state lists on them
        // follow the item together.
        ivClassification.setSelected(data.isSelected());

        LinearLayout llClassification = (LinearLayout) holder.getView(R.id.ll_classification);
        llClassification.setBackgroundResource(backgroundRes);
        llClassification.setSelected(data.isSelected());

        TextView tvClassification = (TextView) holder.getView(R.id.tv_classification);
        tvClassification.setText(data.getName());

        ImageView ivCarpet = (ImageView) holder.getView(R.id.iv_carpet);

        if (data.isSelected()) {
            ivCarpet.setVisibility(View.VISIBLE);
            tvClassification.setTextColor(ResourcesCompat.getColor(getContext().getResources(),
                    R.color.color_classification_selected, getContext().getTheme()));
        } else {
            // INVISIBLE keeps the marker's space, so the layout doesn't shift between selected and
            // unselected tiles.
            ivCarpet.setVisibility(View.INVISIBLE);
            tvClassification.setTextColor(ResourcesCompat.getColor(getContext().getResources(),
                    R.color.color_classification, getContext().getTheme()));
        }
    }

}
