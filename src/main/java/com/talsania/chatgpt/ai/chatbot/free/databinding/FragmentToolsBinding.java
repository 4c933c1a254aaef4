package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talsania.chatgpt.ai.chatbot.free.ui.views.StatusBarView;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.ToolsItemView;

/**
 * Tools binding. Of the four ConstraintLayouts only the first is kept, as root; the other three,
 * the second LinearLayout, the status bar, the spaces and three TextViews are dropped.
 */
public final class FragmentToolsBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ToolsItemView toolItem1;
    @NonNull
    public final ToolsItemView toolItem2;
    @NonNull
    public final ToolsItemView toolItem3;
    @NonNull
    public final ToolsItemView toolItem4;
    @NonNull
    public final ToolsItemView toolItem5;
    @NonNull
    public final ToolsItemView toolItem6;
    @NonNull
    public final ToolsItemView toolItem7;
    @NonNull
    public final ToolsItemView toolItem8;
    @NonNull
    public final LinearLayout toolsRow;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout root;

    public FragmentToolsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout secondConstraintLayout, @NonNull ConstraintLayout thirdConstraintLayout, @NonNull ConstraintLayout fourthConstraintLayout, @NonNull ToolsItemView toolsItemView, @NonNull ToolsItemView secondToolsItemView, @NonNull ToolsItemView thirdToolsItemView, @NonNull ToolsItemView fourthToolsItemView, @NonNull ToolsItemView fifthToolsItemView, @NonNull ToolsItemView sixthToolsItemView, @NonNull ToolsItemView seventhToolsItemView, @NonNull ToolsItemView eighthToolsItemView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout secondLinearLayout, @NonNull StatusBarView statusBarView, @NonNull NestedScrollView nestedScrollView, @NonNull Space space, @NonNull Space secondSpace, @NonNull TextView textView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView, @NonNull TextView fourthTextView) {
        this.root = constraintLayout;
        // The eight ToolsItemView arguments map in order to toolItem1 through toolItem8, so
        // reordering the call reorders the items.
        this.toolItem1 = toolsItemView;
        this.toolItem2 = secondToolsItemView;
        this.toolItem3 = thirdToolsItemView;
        this.toolItem4 = fourthToolsItemView;
        this.toolItem5 = fifthToolsItemView;
        this.toolItem6 = sixthToolsItemView;
        this.toolItem7 = seventhToolsItemView;
        this.toolItem8 = eighthToolsItemView;
        // toolsRow is the first LinearLayout argument.
        this.toolsRow = linearLayout;
        this.scrollView = nestedScrollView;
        // titleText is the second of four TextView arguments.
        this.titleText = secondTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
