/*
 * Holds the history screen: a ViewPager with two tabs, the All and Favorites session lists. Both
 * child fragments are created with this container as their SessionListener, and each session event
 * they raise is forwarded to the public callback field. When an item is selected in one tab, the
 * other tab reloads its data so the two lists stay in step. onDestroyView unhooks the pager
 * listener and clears callback, after which forwarded events are dropped.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.adapter.HistoryFragmentAdapter;
import com.talsania.chatgpt.ai.chatbot.free.base.BaseFragment;
import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity;
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutHistoryBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.HomeHistoryTabLayout;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.StatusBarView;
import app.analytics.Analytics;
import app.history.ui.ItemSelectListener;
import chat.session.SessionListener;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * Fragment of history.
 */
public final class HistoryContainerFragment extends BaseFragment<LayoutHistoryBinding>
    implements SessionListener, ItemSelectListener, ViewPager.OnPageChangeListener {
    /**
     * The order here is the tab order, matching the titles in setupViews: index 0 is All and index
     * 1 is Favorites. onPageSelected and onItemSelected rely on these indexes.
     */
    public final ArrayList<AbsHistoryFragment> fragments = CollectionsKt.arrayListOf(new AbsHistoryFragment[] {
            new AllHistoryFragment(this),
            new FavoriteHistoryFragment(this)
    });

    @Override
    public ViewBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup,
        @Nullable Bundle savedInstanceState) {
        // The root is cast to CardView when the binding is built, so the layout's root must be a
        // CardView.
        View root = getLayoutInflater().inflate(R.layout.layout_history, null, false);
        // missingId tracks the view being looked up, so the exception names the first required
        // view that is absent.
        int missingId = R.id.history_status_bar;
        StatusBarView historyStatusBar = root.findViewById(R.id.history_status_bar);
        if (historyStatusBar != null) {
            missingId = R.id.pager_1;
            ViewPager pager1 = root.findViewById(R.id.pager_1);
            if (pager1 != null) {
                missingId = R.id.tab_layout;
                HomeHistoryTabLayout tabLayout = root.findViewById(R.id.tab_layout);
                if (tabLayout != null) {
                    missingId = R.id.tv_title;
                    TextView tvTitle = root.findViewById(R.id.tv_title);
                    if (tvTitle != null) {
                        LayoutHistoryBinding bind = new LayoutHistoryBinding((CardView) root, historyStatusBar,
                            pager1, tabLayout, tvTitle);
                        return bind;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupViews() {
        // The titles must stay in the same order as the fragments list, because the adapter pairs
        // them by position.
        ArrayList<String> mTitles = CollectionsKt.arrayListOf(new String[] {
                getString(R.string.str_all),
                getString(R.string.str_favorites)
        });
        // The pager is set up only while the fragment is attached to an activity.
        if (getActivity() != null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            // The child fragment manager ties the pages' lifecycle to this fragment instead of the
            // activity.
            getMBaseBinding().pager1.setAdapter(new HistoryFragmentAdapter(childFragmentManager,
                this.fragments, mTitles));
            // With only two pages, a limit of 2 keeps both tabs alive, so switching tabs does not
            // recreate them.
            getMBaseBinding().pager1.setOffscreenPageLimit(2);
            getMBaseBinding().tabLayout.setViewPager(getMBaseBinding().pager1);
            getMBaseBinding().pager1.addOnPageChangeListener(this);
        }
    }

    /**
     * Forwards the event to the outer listener. It is a no-op when callback is null, as it is
     * after onDestroyView.
     */
    @Override
    public void onSessionUpdated(@NotNull final SessionEntity sessionEntity) {
        SessionListener listener;
        if ((listener = callback) != null) {
            listener.onSessionUpdated(sessionEntity);
        }
    }

    @Override
    public void onNewChat(final boolean clearInput) {
        SessionListener listener;
        if ((listener = callback) != null) {
            listener.onNewChat(clearInput);
        }
    }

    @Override
    public void onNewSession() {
        SessionListener listener;
        if ((listener = callback) != null) {
            listener.onNewSession();
        }
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before the view is torn down, so the pager no longer calls back
        // into this fragment.
        getMBaseBinding().pager1.removeOnPageChangeListener(this);
        super.onDestroyView();
        // Cleared after super so that events arriving after the view is gone are no longer passed
        // on.
        this.callback = null;
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        // Position 1 is the Favorites tab, per the fragments order, so only entering that tab is
        // logged.
        if (position == 1) {
            Analytics.logEvent("enter_favorites");
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onItemSelected(final int position) {
        // Refreshes the tab that did not report the selection. Position 0 reloads Favorites (index
        // 1), and any other position, such as 1, reloads All (index 0).
        if (position == 0) {
            this.fragments.get(1).updateData();
        } else {
            this.fragments.get(0).updateData();
        }
    }

    public SessionEntity selectedSession;

    /**
     * Outer listener for forwarded session events. It is set from outside this class and may be
     * null, in which case forwarding does nothing.
     */
    public SessionListener callback;
}
