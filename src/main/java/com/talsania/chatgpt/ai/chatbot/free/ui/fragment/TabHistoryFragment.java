/*
 * Hosts the history tab as a two-page pager, All then Favorites. Both page fragments are created
 * once in the constructor and handed to a fresh adapter in setupViews. Pages are refreshed by
 * refreshFragments on resume and whenever the tab becomes visible, and by onItemSelected, which
 * refreshes one list depending on the count it receives. SessionState events switch between the
 * empty group and the content group, and updateToolbarVisibility decides whether the clear-all
 * button shows. An updated session opens ChatActivity.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import chat.session.SessionListener;
import chat.session.SessionState;
import app.history.ui.ItemSelectListener;
import app.history.ui.StartChatClickListener;
import app.history.ui.TabHistoryClearAllClickListener;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.adapter.HistoryFragmentAdapter;
import com.talsania.chatgpt.ai.chatbot.free.base.BaseFragment;
import com.talsania.chatgpt.ai.chatbot.free.bean.ChatBridge;
import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity;
import com.talsania.chatgpt.ai.chatbot.free.databinding.FragmentTabHistoryBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;

import app.analytics.Analytics;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

/**
 * 首页 Tab 历史列表
 */
public final class TabHistoryFragment extends BaseFragment<FragmentTabHistoryBinding> implements SessionListener, ItemSelectListener, ViewPager.OnPageChangeListener {
    public final static int DEFAULT_TAB = 0;

    /**
     * Index 0 is the All page and index 1 is the Favorites page. This order must match the titles
     * in setupViews and the index checks in onItemSelected and updateToolbarVisibility.
     */
    public final ArrayList<AbsHistoryFragment> fragments;

    public TabHistoryFragment() {
        // Both pages get historyMode 1. Because they are built here, the same instances outlive
        // each view and are reused by every adapter.
        AbsHistoryFragment allFragment = new AllHistoryFragment(this);
        allFragment.historyMode = 1;
        AbsHistoryFragment favoriteFragment = new FavoriteHistoryFragment(this);
        favoriteFragment.historyMode = 1;
        this.fragments = CollectionsKt.arrayListOf(new AbsHistoryFragment[]{allFragment, favoriteFragment});
    }

    @Override
    public void onNewSession() {

    }

    @Override
    public void onSessionUpdated(SessionEntity sessionEntity) {
        // Does nothing once the fragment is detached. The bridge carries the session together with
        // an empty string, null and false.
        if (getActivity() == null) return;
        Context context = getContext();
        if (context != null) {
            context.startActivity(ChatActivity.newIntent(context, new ChatBridge(sessionEntity, "", null, false)));
        }
    }

    @Override
    public void onNewChat(boolean clearInput) {

    }

    @Override
    public void onItemSelected(int count) {
        // A count of 0 refreshes only Favorites; any other count, such as 3, refreshes only All.
        if (count == 0) {
            fragments.get(1).updateData();
        } else {
            fragments.get(0).updateData();
        }
    }

    @Override
    public void setupViews() {
        final ArrayList<String> titles = CollectionsKt.arrayListOf(new String[]{getString(R.string.str_all), getString(R.string.str_favorites)});

        if (getActivity() != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            getMBaseBinding().pager1.setAdapter(new HistoryFragmentAdapter(fragmentManager, fragments, titles));
            // With two titles the limit is 2, so the pager keeps both pages rather than destroying
            // the one offscreen.
            getMBaseBinding().pager1.setOffscreenPageLimit(titles.size());
            getMBaseBinding().tabLayout.setViewPager(getMBaseBinding().pager1);
            // Paired with the removal in onDestroyView, which runs before the superclass teardown.
            getMBaseBinding().pager1.addOnPageChangeListener(this);
        }

        getMBaseBinding().ivClear.setOnClickListener(new TabHistoryClearAllClickListener(this));
        getMBaseBinding().tvStartChat.setOnClickListener(new StartChatClickListener(this));
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentTabHistoryBinding.inflate(getLayoutInflater());
    }

    /**
     * On Favorites (page 1) the clear button is always hidden. On All it shows only when the empty
     * group is not visible and the All list holds at least one item, so 0 items hides it even
     * while content is showing.
     */
    public final void updateToolbarVisibility() {
        if (getMBaseBinding().pager1.getCurrentItem() == 1) {
            getMBaseBinding().ivClear.setVisibility(View.GONE);
        } else {
            getMBaseBinding().ivClear.setVisibility(getMBaseBinding().gpEmpty.getVisibility() != View.VISIBLE && fragments.get(0).items.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        getMBaseBinding().pager1.removeOnPageChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // Only SessionState events change the layout; any other event goes only to the superclass
        // handler.
        if (event instanceof SessionState) {
            boolean allChatEmpty = true;
            // allChatEmpty stays true only while every page checked so far has no items. At the
            // first non-empty page it becomes false and the next pass breaks, so if All holds 2
            // items the loop stops after All and the content group is shown.
            for (AbsHistoryFragment fragment : fragments) {
                if (allChatEmpty) {
                    allChatEmpty = fragment.items.size() <= 0;
                } else {
                    break;
                }
            }
            if (allChatEmpty) {
                getMBaseBinding().contentLayout.setBackgroundColor(Color.WHITE);
                getMBaseBinding().gpEmpty.setVisibility(View.VISIBLE);
                getMBaseBinding().gpContent.setVisibility(View.GONE);
                getMBaseBinding().ivClear.setVisibility(View.GONE);
            } else {
                getMBaseBinding().contentLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_bg_main_history, null));
                getMBaseBinding().gpEmpty.setVisibility(View.GONE);
                getMBaseBinding().gpContent.setVisibility(View.VISIBLE);
                updateToolbarVisibility();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 1) {
            Analytics.logEvent("enter_favorites");
        }
        updateToolbarVisibility();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the fragment: both lists refresh, then the clear button is
        // re-evaluated.
        refreshFragments();
        updateToolbarVisibility();
    }

    public final void refreshFragments() {
        // Skipped when there is no binding or the fragment is not added, which can be the case
        // when setUserVisibleHint arrives before the view exists.
        if (viewBinding != null && isAdded()) {
            for (AbsHistoryFragment fragment : fragments) {
                fragment.updateData();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only the change to visible triggers a refresh. Like refreshFragments, the toolbar
        // waits for the view.
        if (!isVisibleToUser) return;

        refreshFragments();
        if (viewBinding != null) {
            updateToolbarVisibility();
        }
    }
}
