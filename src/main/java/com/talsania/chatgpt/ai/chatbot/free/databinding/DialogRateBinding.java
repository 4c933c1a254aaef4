package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root and two buttons; the image, the space and the third TextView are not stored.
 */
public final class DialogRateBinding implements ViewBinding {
    @NonNull
    public final TextView negativeButton;
    @NonNull
    public final TextView positiveButton;
    @NonNull
    public final ConstraintLayout root;

    public DialogRateBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull Space space, @NonNull TextView textView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.root = constraintLayout;
        // Positive is the first TextView argument and negative the second, so swapping them in the
        // call swaps the buttons.
        this.positiveButton = textView;
        this.negativeButton = secondTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
