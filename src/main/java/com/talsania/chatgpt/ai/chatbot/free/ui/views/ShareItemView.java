/*
 * Builds a share target row of app icon and name, both read from the ShareItemView XML attributes
 * when the view is inflated. The constructor inflates into this view, throws naming the first
 * absent child, then binds and fills them.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutShareItemBinding;

public final class ShareItemView extends ConstraintLayout {
    public LayoutShareItemBinding binding;

    public ShareItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        int iconIndex = 0;
        View inflate = ConstraintLayout.inflate(context, R.layout.layout_share_item, this);
        // Holds the ID of the next lookup so the exception names whichever view is missing.
        int missingId = R.id.iv_app;
        ImageView imageView = inflate.findViewById(R.id.iv_app);
        if (imageView != null) {
            missingId = R.id.tv_name;
            TextView textView = inflate.findViewById(R.id.tv_name);
            if (textView != null) {
                LayoutShareItemBinding layoutShareItemBinding = new LayoutShareItemBinding((ConstraintLayout) inflate, imageView, textView);
                this.binding = layoutShareItemBinding;
                // Index 0 is the icon, defaulting to ic_feedback; index 1 is the name, which is
                // null when absent and then shows as empty.
                TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ShareItemView);
                int resourceId = typedArray.getResourceId(iconIndex, R.drawable.ic_feedback);
                CharSequence text = typedArray.getText(1);
                typedArray.recycle();
                this.binding.ivApp.setImageResource(resourceId);
                this.binding.tvName.setText(text);
                return;
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
