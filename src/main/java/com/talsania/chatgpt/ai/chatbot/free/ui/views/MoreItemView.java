/*
 * Builds a row that shows an icon beside a label, filled from the MoreItemView XML attributes when
 * inflated and changeable later through setItem. The constructor inflates the layout into this
 * view, checks that both child views exist, wraps them in the binding and then applies the
 * attributes.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutMoreItemBinding;

public final class MoreItemView extends LinearLayout {
    /**
     * Set once in the constructor; setItem reads it, so it must not be replaced with null.
     */
    public LayoutMoreItemBinding binding;

    public MoreItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        int iconIndex = 0;
        // Passing this as the root attaches the layout to this view and returns this view, which
        // is why the result can be cast to LinearLayout below.
        View inflate = View.inflate(context, R.layout.layout_more_item, this);
        // missingId always holds the ID being looked up next, so if a lookup fails the exception
        // names that view.
        int missingId = R.id.iv;
        ImageView imageView = inflate.findViewById(R.id.iv);
        if (imageView != null) {
            missingId = R.id.tv;
            TextView textView = inflate.findViewById(R.id.tv);
            if (textView != null) {
                LayoutMoreItemBinding layoutMoreItemBinding = new LayoutMoreItemBinding((LinearLayout) inflate, imageView, textView);
                this.binding = layoutMoreItemBinding;
                // Indices are positions in the MoreItemView styleable: 0 icon, 1 label, 2 text
                // color resource.
                TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MoreItemView);
                int resourceId = typedArray.getResourceId(iconIndex, R.drawable.ic_msg_more_share);
                CharSequence text = typedArray.getText(1);
                int resourceId2 = typedArray.getResourceId(2, R.color.white);
                // All values are read out before recycling, since the array must not be touched
                // afterwards.
                typedArray.recycle();
                this.binding.iv.setImageResource(resourceId);
                this.binding.tv.setTextColor(ResourcesCompat.getColor(getResources(), resourceId2, context.getTheme()));
                this.binding.tv.setText(text);
                return;
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setItem(String text, @DrawableRes int iconRes, @ColorRes int colorRes) {
        this.binding.tv.setText(text);
        this.binding.iv.setImageResource(iconRes);
        // Unlike the constructor, which colors the label, this tints the icon with the resolved
        // color.
        this.binding.iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes)));
    }
}
