/*
 * Keeps the root and the two action texts, tvOk and tvCancel, of the rate dialog layout.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogRateBinding implements ViewBinding {
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final ConstraintLayout root;

    /**
     * tvCancel comes before tvOk among three TextView parameters, so swapping those arguments
     * would swap the two buttons. ivIllustration, spaceVerticalCenter and tvTips are not stored.
     */
    public DialogRateBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivIllustration, @NonNull Space spaceVerticalCenter, @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvTips) {
        this.root = constraintLayout;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
