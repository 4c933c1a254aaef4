package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talsania.chatgpt.ai.chatbot.free.ui.views.HistoryTabLayout;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.StatusBarView;

/**
 * History screen binding. The root is a CardView, and viewPager and tabLayout are the views
 * callers reach.
 */
public final class LayoutHistoryBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final HistoryTabLayout tabLayout;

    /**
     * viewPager and tabLayout are the third and fourth arguments; the StatusBarView comes second.
     */
    public LayoutHistoryBinding(@NonNull CardView rootView, @NonNull StatusBarView statusBar,
                                @NonNull ViewPager viewPager, @NonNull HistoryTabLayout tabLayout,
                                @NonNull TextView versionText) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
