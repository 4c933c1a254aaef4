/*
 * Holds a tool row's ConstraintLayout root, its ivClass image and its two TextViews, each a final
 * field set once by the constructor; getRoot returns the root typed as View.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout_tools_item (ToolsItemView inflates it into itself, so the root is the view).
 */
public final class LayoutToolsItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClass;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * tvDesc and tvTitle are both TextViews passed side by side, so reversing them compiles but
     * puts each text in the other's field.
     */
    public LayoutToolsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClass,
                                  @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClass = ivClass;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
