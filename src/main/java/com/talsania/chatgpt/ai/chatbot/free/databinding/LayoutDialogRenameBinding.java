package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Rename dialog binding: callers reach the name field and the two buttons through these fields.
 */
public final class LayoutDialogRenameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText etName;

    @NonNull
    public final TextView tvNegative;

    @NonNull
    public final TextView tvPositive;

    /**
     * tvNegative and tvPositive are bound by argument position, so swapping those two
     * arguments swaps the fields.
     */
    public LayoutDialogRenameBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText etName,
                                     @NonNull TextView tvNegative, @NonNull TextView tvPositive,
                                     @NonNull TextView tvTips, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etName = etName;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
