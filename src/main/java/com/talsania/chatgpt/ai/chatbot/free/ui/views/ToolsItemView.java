/*
 * Builds a tool entry with an icon, a title and a description, all read from ToolsItemView XML
 * attributes when the view is inflated. The constructor inflates into this view, checks the three
 * children in order, throwing with the first missing ID, then binds them and applies the
 * attributes.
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
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutToolsItemBinding;

public final class ToolsItemView extends ConstraintLayout {
    public final LayoutToolsItemBinding binding;

    public ToolsItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        int descIndex = 0;
        View inflate = ConstraintLayout.inflate(context, R.layout.layout_tools_item, this);
        // Updated before each lookup so the exception names the view that was not found.
        int missingId = R.id.iv_class;
        ImageView imageView = inflate.findViewById(R.id.iv_class);
        if (imageView != null) {
            missingId = R.id.tv_desc;
            TextView textView = inflate.findViewById(R.id.tv_desc);
            if (textView != null) {
                missingId = R.id.tv_title;
                TextView textView2 = inflate.findViewById(R.id.tv_title);
                if (textView2 != null) {
                    LayoutToolsItemBinding layoutToolsItemBinding = new LayoutToolsItemBinding((ConstraintLayout) inflate, imageView, textView, textView2);
                    this.binding = layoutToolsItemBinding;
                    // Indices: 1 icon defaulting to ic_writing_essay, 2 title, 0 description; an
                    // absent text attribute yields null and the text view shows nothing.
                    TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ToolsItemView);
                    int resourceId = typedArray.getResourceId(1, R.drawable.ic_writing_essay);
                    CharSequence text = typedArray.getText(2);
                    CharSequence text2 = typedArray.getText(descIndex);
                    typedArray.recycle();
                    // Uses the local views directly; they are the same ones now held by the
                    // binding.
                    imageView.setImageResource(resourceId);
                    textView2.setText(text);
                    textView.setText(text2);
                    return;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
