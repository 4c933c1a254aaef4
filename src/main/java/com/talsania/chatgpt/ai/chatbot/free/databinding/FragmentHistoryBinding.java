/*
 * Keeps typed references into the history screen layout: the root, an inner content layout, a
 * create-chat row, the history RecyclerView and a clear text.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout llCreateChat;
    @NonNull
    public final TextView tvClear;
    @NonNull
    public final RecyclerView rvHistory;
    @NonNull
    public final ConstraintLayout root;

    /**
     * contentLayout is the second ConstraintLayout and is separate from root. The second TextView
     * is accepted but not stored.
     */
    public FragmentHistoryBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout innerLayout, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView secondTextView) {
        this.root = constraintLayout;
        this.contentLayout = innerLayout;
        this.llCreateChat = linearLayout;
        this.rvHistory = recyclerView;
        // tvClear is the first TextView argument.
        this.tvClear = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
