package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Rename dialog binding: callers reach the editText and the two TextViews through these fields.
 */
public final class LayoutDialogRenameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final AppCompatEditText nameInput;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    /**
     * firstTextView and secondTextView are bound by argument position, so swapping those two
     * arguments swaps the fields.
     */
    public LayoutDialogRenameBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText editText,
                                     @NonNull TextView firstTextView, @NonNull TextView secondTextView,
                                     @NonNull TextView textView7, @NonNull TextView textView9) {
        this.rootView = rootView;
        this.editText = editText;
        this.nameInput = editText;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
