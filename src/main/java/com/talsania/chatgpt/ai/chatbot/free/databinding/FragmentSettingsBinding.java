package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talsania.chatgpt.ai.chatbot.free.ui.views.SettingsItemView;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.StatusBarView;

/**
 * Settings binding that keeps eleven of twenty-nine views. The spaces, the status bar, the linear
 * layout, five of six images and all text views are not stored.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    @NonNull
    public final SettingsItemView aboutItem;
    @NonNull
    public final SettingsItemView accountItem;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final SettingsItemView feedbackItem;
    @NonNull
    public final SettingsItemView notificationItem;
    @NonNull
    public final SettingsItemView rateItem;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SettingsItemView shareItem;
    @NonNull
    public final SettingsItemView themeItem;
    @NonNull
    public final ConstraintLayout root;

    public FragmentSettingsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SettingsItemView settingsItemView, @NonNull SettingsItemView secondSettingsItemView, @NonNull Group group, @NonNull Space space, @NonNull SettingsItemView thirdSettingsItemView, @NonNull ImageView imageView, @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView, @NonNull ImageView fourthImageView, @NonNull ImageView fifthImageView, @NonNull ImageView sixthImageView, @NonNull LinearLayout linearLayout, @NonNull SettingsItemView fourthSettingsItemView, @NonNull SettingsItemView fifthSettingsItemView, @NonNull NestedScrollView nestedScrollView, @NonNull SettingsItemView sixthSettingsItemView, @NonNull Space secondSpace, @NonNull Space thirdSpace, @NonNull StatusBarView statusBarView, @NonNull TextView textView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView, @NonNull TextView fourthTextView, @NonNull TextView fifthTextView, @NonNull TextView sixthTextView, @NonNull TextView seventhTextView, @NonNull TextView eighthTextView, @NonNull SettingsItemView seventhSettingsItemView) {
        this.root = constraintLayout;
        // SettingsItemView arguments map by position: first to account, second to theme, third to
        // notification, fourth to share, fifth to rate, sixth to feedback, and the seventh, which
        // is the last argument, to about.
        this.accountItem = settingsItemView;
        this.themeItem = secondSettingsItemView;
        this.contentGroup = group;
        this.notificationItem = thirdSettingsItemView;
        // avatarImage is the first ImageView argument.
        this.avatarImage = imageView;
        this.shareItem = fourthSettingsItemView;
        this.rateItem = fifthSettingsItemView;
        // The NestedScrollView is stored as scrollView, while root stays the outer
        // ConstraintLayout.
        this.scrollView = nestedScrollView;
        this.feedbackItem = sixthSettingsItemView;
        this.aboutItem = seventhSettingsItemView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
