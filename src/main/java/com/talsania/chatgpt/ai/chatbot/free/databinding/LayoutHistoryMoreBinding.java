package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a FrameLayout root. Its field names do not follow the constructor's argument names.
 */
public final class LayoutHistoryMoreBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout secondLinearLayout;

    @NonNull
    public final TextView textView11;

    /** The views under their layout ids, as ItemChildClickListener reads them. */
    @NonNull
    public final LinearLayout clFun;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivEditName;

    @NonNull
    public final ImageView ivFavoriteState;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llEditName;

    @NonNull
    public final LinearLayout llFavoriteState;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEditName;

    @NonNull
    public final TextView tvFavoriteState;

    /**
     * Field linearLayout takes the eighth argument, linearLayout2, not the second one named
     * linearLayout. imageView takes the sixth argument.
     */
    public LayoutHistoryMoreBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linearLayout,
                                    @NonNull FrameLayout frameLayout, @NonNull ImageView imageView3,
                                    @NonNull ImageView imageView6, @NonNull ImageView imageView,
                                    @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout2,
                                    @NonNull LinearLayout second, @NonNull TextView textView8,
                                    @NonNull TextView textView10, @NonNull TextView textView11) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout2;
        this.secondLinearLayout = second;
        this.textView11 = textView11;
        this.clFun = linearLayout;
        this.ivDelete = imageView3;
        this.ivEditName = imageView6;
        this.ivFavoriteState = imageView;
        this.llDelete = linearLayout3;
        this.llEditName = linearLayout2;
        this.llFavoriteState = second;
        this.tvDelete = textView8;
        this.tvEditName = textView10;
        this.tvFavoriteState = textView11;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
