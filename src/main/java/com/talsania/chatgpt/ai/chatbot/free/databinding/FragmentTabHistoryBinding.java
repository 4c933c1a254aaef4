/*
 * Binds the tabbed history screen. inflate builds R.layout.fragment_tab_history, bind checks
 * thirteen required ids under the root, and the constructor keeps eight references: the root, a
 * content layout, content and empty groups, a clear icon, the tab layout, a ViewPager and a
 * start-chat text. Either every lookup succeeds and a binding is returned, or the first missing id
 * raises a NullPointerException that names it.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talsania.chatgpt.ai.chatbot.free.ui.views.HomeHistoryTabLayout;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.StatusBarView;

import com.talsania.chatgpt.ai.chatbot.free.R;

public final class FragmentTabHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * A Group that shows or hides all the views it references together. gpEmpty works the same way
     * for the views it references.
     */
    @NonNull
    public final Group gpContent;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final Group gpEmpty;
    @NonNull
    public final HomeHistoryTabLayout tabLayout;
    @NonNull
    public final TextView tvStartChat;
    @NonNull
    public final ViewPager pager1;
    @NonNull
    public final ConstraintLayout root;

    /**
     * The status bar, the second ImageView, the LinearLayout, both Spaces and the second TextView
     * are accepted but not stored.
     */
    public FragmentTabHistoryBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout innerLayout, @NonNull Group group, @NonNull Group secondGroup, @NonNull StatusBarView statusBarView, @NonNull ImageView imageView, @NonNull ImageView secondImageView, @NonNull LinearLayout linearLayout, @NonNull ViewPager pager1, @NonNull Space space, @NonNull Space secondSpace, @NonNull HomeHistoryTabLayout homeHistoryTabLayout, @NonNull TextView textView, @NonNull TextView secondTextView) {
        this.root = constraintLayout;
        this.contentLayout = innerLayout;
        // The first Group becomes gpContent and the second gpEmpty, so their order in the call
        // decides which is which.
        this.gpContent = group;
        this.gpEmpty = secondGroup;
        this.ivClear = imageView;
        this.pager1 = pager1;
        this.tabLayout = homeHistoryTabLayout;
        // tvStartChat is the first TextView argument.
        this.tvStartChat = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentTabHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the inflated root for bind. parent,
        // when given, only supplies LayoutParams until the explicit addView.
        View root = inflater.inflate(R.layout.fragment_tab_history, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in alphabetical order of id; the exception names the first one missing.
     */
    @NonNull
    public static FragmentTabHistoryBinding bind(@NonNull View rootView) {
        // Set before each lookup and read after the labeled block, so after a break it holds the
        // id that was not found.
        int id;
        missingId: {
            id = R.id.content_layout;
            // content_layout is a child found under rootView and is distinct from the root passed
            // as the first constructor argument.
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.gp_content;
            Group gpContent = rootView.findViewById(id);
            if (gpContent == null) {
                break missingId;
            }
            id = R.id.gp_empty;
            Group gpEmpty = rootView.findViewById(id);
            if (gpEmpty == null) {
                break missingId;
            }
            // The status bar is required here even though the constructor does not keep it, so a
            // layout without it fails to bind.
            id = R.id.history_status_bar;
            StatusBarView historyStatusBar = rootView.findViewById(id);
            if (historyStatusBar == null) {
                break missingId;
            }
            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }
            id = R.id.iv_empty;
            ImageView ivEmpty = rootView.findViewById(id);
            if (ivEmpty == null) {
                break missingId;
            }
            id = R.id.ll_title;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }
            id = R.id.pager_1;
            // The typed assignment casts the found view, so a view with id pager_1 that is not a
            // ViewPager throws ClassCastException instead of taking the missing-id path.
            ViewPager pager1 = rootView.findViewById(id);
            if (pager1 == null) {
                break missingId;
            }
            id = R.id.space_empty_bottom;
            Space spaceEmptyBottom = rootView.findViewById(id);
            if (spaceEmptyBottom == null) {
                break missingId;
            }
            id = R.id.space_tab_bottom;
            Space spaceTabBottom = rootView.findViewById(id);
            if (spaceTabBottom == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            HomeHistoryTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.tv_start_chat;
            TextView tvStartChat = rootView.findViewById(id);
            if (tvStartChat == null) {
                break missingId;
            }
            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }
            // The cast requires the layout's top view to be a ConstraintLayout. The argument order
            // must match the constructor, where both Groups, both ImageViews, both Spaces and both
            // TextViews are told apart only by position.
            return new FragmentTabHistoryBinding((ConstraintLayout) rootView, contentLayout, gpContent, gpEmpty, historyStatusBar, ivClear, ivEmpty, llTitle, pager1, spaceEmptyBottom, spaceTabBottom, tabLayout, tvStartChat, tvTips);
        }
        // getResourceName throws Resources.NotFoundException if rootView's resources do not know
        // the id.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
