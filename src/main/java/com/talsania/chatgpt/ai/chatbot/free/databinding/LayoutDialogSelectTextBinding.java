package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talsania.chatgpt.ai.chatbot.free.ui.views.TypewriterView;

/**
 * Select-text dialog binding; tvContent is the custom TypewriterView inside this layout.
 */
public final class LayoutDialogSelectTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TypewriterView tvContent;

    /**
     * ivClose, llRoot and tvContent are the second to fourth arguments and map to fields of
     * the same names.
     */
    public LayoutDialogSelectTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
                                         @NonNull LinearLayout llRoot, @NonNull TypewriterView tvContent,
                                         @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llRoot = llRoot;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
