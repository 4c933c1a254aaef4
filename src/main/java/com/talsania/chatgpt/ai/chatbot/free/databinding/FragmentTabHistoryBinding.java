package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talsania.chatgpt.ai.chatbot.free.ui.views.HomeHistoryTabLayout;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.StatusBarView;

/**
 * Keeps eight views; the status bar, second image, linear layout, spaces and second TextView are
 * not stored.
 */
public final class FragmentTabHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Group emptyGroup;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final Group listGroup;
    @NonNull
    public final HomeHistoryTabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final ConstraintLayout root;

    public FragmentTabHistoryBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout innerLayout, @NonNull Group group, @NonNull Group secondGroup, @NonNull StatusBarView statusBarView, @NonNull ImageView imageView, @NonNull ImageView secondImageView, @NonNull LinearLayout linearLayout, @NonNull ViewPager viewPager, @NonNull Space space, @NonNull Space secondSpace, @NonNull HomeHistoryTabLayout homeHistoryTabLayout, @NonNull TextView textView, @NonNull TextView secondTextView) {
        this.root = constraintLayout;
        // root is the outer layout, and contentLayout is the inner one passed second.
        this.contentLayout = innerLayout;
        // The first Group becomes emptyGroup and the second listGroup, so their order in the call
        // decides which is which.
        this.emptyGroup = group;
        this.listGroup = secondGroup;
        this.iconImage = imageView;
        this.viewPager = viewPager;
        this.tabLayout = homeHistoryTabLayout;
        // titleText is the first TextView argument.
        this.titleText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
