package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talsania.chatgpt.ai.chatbot.free.ui.views.HomeHistoryTabLayout;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.StatusBarView;

/**
 * History screen binding. The root is a CardView, and pager1 and tabLayout are the views
 * callers reach.
 */
public final class LayoutHistoryBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ViewPager pager1;

    @NonNull
    public final HomeHistoryTabLayout tabLayout;

    /**
     * pager1 and tabLayout are the third and fourth arguments; the StatusBarView comes second.
     */
    public LayoutHistoryBinding(@NonNull CardView rootView, @NonNull StatusBarView statusBar,
                                @NonNull ViewPager pager1, @NonNull HomeHistoryTabLayout tabLayout,
                                @NonNull TextView versionText) {
        this.rootView = rootView;
        this.pager1 = pager1;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
