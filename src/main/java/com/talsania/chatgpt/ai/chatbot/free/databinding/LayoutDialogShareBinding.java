/*
 * Keeps the dialog's root LinearLayout plus three inner views, exposes each of the two share rows
 * under two field names, and returns the root from getRoot.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout_dialog_share. dismissArea is the root itself (the root is passed twice).
 */
public final class LayoutDialogShareBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout dismissArea;

    @NonNull
    public final LinearLayout llShareAll;

    @NonNull
    public final LinearLayout shareAllLayout;

    @NonNull
    public final LinearLayout llShareSelected;

    @NonNull
    public final LinearLayout shareSelectedLayout;

    /**
     * Only four views are passed in; shareAllLayout and shareSelectedLayout get no arguments of
     * their own and hold the same references as llShareAll and llShareSelected, so a listener set
     * through either name lands on the same row.
     */
    public LayoutDialogShareBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout dismissArea, @NonNull LinearLayout llShareAll,
            @NonNull LinearLayout llShareSelected) {
        this.rootView = rootView;
        this.dismissArea = dismissArea;
        this.llShareAll = llShareAll;
        this.shareAllLayout = llShareAll;
        this.llShareSelected = llShareSelected;
        this.shareSelectedLayout = llShareSelected;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
