/*
 * Shows one selectable purchase option with a checkbox, an option label and a price; the selected
 * flag drives the checkbox image and text colors. The constructor inflates the layout, binds its
 * three children, reads label, price and initial selection from XML, then calls setOptionSelected
 * so the first draw matches the flag. setPrice changes the price later.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutPremiumOptionBinding;

public final class PremiumOptionView extends ConstraintLayout {
    public final LayoutPremiumOptionBinding binding;
    /**
     * Mirrors the last value passed to either setter; only setOptionSelected also updates the
     * visuals.
     */
    public boolean selected;

    public PremiumOptionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        View inflate = ConstraintLayout.inflate(context, R.layout.layout_premium_option, this);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // Holds the ID being looked up next so a failed lookup names the missing view in the
        // exception.
        int missingId = R.id.iv_checkbox;
        ImageView imageView = inflate.findViewById(R.id.iv_checkbox);
        if (imageView != null) {
            missingId = R.id.tv_option;
            TextView textView = inflate.findViewById(R.id.tv_option);
            if (textView != null) {
                missingId = R.id.tv_price;
                TextView textView2 = inflate.findViewById(R.id.tv_price);
                if (textView2 != null) {
                    // The root is passed twice, so binding.layout is this view itself.
                    LayoutPremiumOptionBinding layoutPremiumOptionBinding = new LayoutPremiumOptionBinding((ConstraintLayout) inflate, constraintLayout, imageView, textView, textView2);
                    this.binding = layoutPremiumOptionBinding;
                    TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.PremiumOptionView);
                    // Styleable indices: 2 price text, 1 option text, 0 initial selection
                    // defaulting to false.
                    CharSequence text = typedArray.getText(2);
                    CharSequence text2 = typedArray.getText(1);
                    this.selected = typedArray.getBoolean(0, false);
                    typedArray.recycle();
                    textView2.setText(text);
                    textView.setText(text2);
                    // Applies colors and checkbox image for the initial flag; without it the view
                    // keeps the layout's defaults.
                    setOptionSelected(this.selected);
                    return;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setOptionSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            // Changes this view's selected drawable state, so any state-list background in the
            // layout switches with it.
            this.binding.layout.setSelected(true);
            this.binding.tvPrice.setTextColor(Color.parseColor("#FF009C75"));
            this.binding.tvOption.setTextColor(Color.parseColor("#CC008664"));
            this.binding.ivCheckbox.setImageResource(R.drawable.ic_subscription_btn_selected);
            return;
        }
        this.binding.layout.setSelected(false);
        this.binding.tvPrice.setTextColor(Color.parseColor("#FF353545"));
        this.binding.tvOption.setTextColor(Color.parseColor("#B3353545"));
        this.binding.ivCheckbox.setImageResource(R.drawable.ic_subscription_btn_unselected);
    }

    public final void setOptionsSelected(boolean selected) {
        // Only records the flag; colors and checkbox image stay as they are until
        // setOptionSelected runs.
        this.selected = selected;
    }

    public final void setPrice(String price) {
        this.binding.tvPrice.setText(price);
        // Requests a redraw after the text change.
        invalidate();
    }
}
