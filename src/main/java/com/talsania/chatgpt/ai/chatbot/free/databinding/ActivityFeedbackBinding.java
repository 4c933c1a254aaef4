/*
 * Keeps typed references into the feedback screen layout: the root ConstraintLayout, an edit text,
 * a back icon and a submit text. Its one constructor takes eight views by position and stores four
 * of them.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsania.chatgpt.ai.chatbot.free.ui.views.StatusBarView;

public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    public final AppCompatEditText feedbackEditText;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView submitText;

    /**
     * innerLayout, statusBarView and the first two TextViews are accepted but not stored.
     * submitText is the third TextView, so the order of the three TextView arguments decides which
     * one it is.
     */
    public ActivityFeedbackBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout innerLayout, @NonNull AppCompatEditText appCompatEditText, @NonNull ImageView imageView, @NonNull StatusBarView statusBarView, @NonNull TextView textView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.root = constraintLayout;
        this.feedbackEditText = appCompatEditText;
        this.ivBack = imageView;
        this.submitText = thirdTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
