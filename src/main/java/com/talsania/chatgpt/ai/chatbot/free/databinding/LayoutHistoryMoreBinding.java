/*
 * Keeps all twelve views it is given: the FrameLayout root, a second FrameLayout flRoot, a
 * LinearLayout clFun, and three image, container and label triples named for delete, edit name and
 * favorite state. Nothing is looked up here; the constructor only stores its arguments, and
 * getRoot returns rootView rather than flRoot.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a FrameLayout root; the fields are named after the layout ids.
 */
public final class LayoutHistoryMoreBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout flRoot;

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
     * After rootView the arguments run alphabetically by field name, so clFun comes before flRoot;
     * those two differ in type, but inside each group of three ImageViews, LinearLayouts and
     * TextViews the order is delete, edit name, favorite state, and a swap within a group still
     * compiles.
     */
    public LayoutHistoryMoreBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout clFun,
                                    @NonNull FrameLayout flRoot, @NonNull ImageView ivDelete,
                                    @NonNull ImageView ivEditName, @NonNull ImageView ivFavoriteState,
                                    @NonNull LinearLayout llDelete, @NonNull LinearLayout llEditName,
                                    @NonNull LinearLayout llFavoriteState, @NonNull TextView tvDelete,
                                    @NonNull TextView tvEditName, @NonNull TextView tvFavoriteState) {
        // rootView and flRoot are both FrameLayout, so exchanging them compiles and would change
        // what getRoot returns.
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.clFun = clFun;
        this.ivDelete = ivDelete;
        this.ivEditName = ivEditName;
        this.ivFavoriteState = ivFavoriteState;
        this.llDelete = llDelete;
        this.llEditName = llEditName;
        this.llFavoriteState = llFavoriteState;
        this.tvDelete = tvDelete;
        this.tvEditName = tvEditName;
        this.tvFavoriteState = tvFavoriteState;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
