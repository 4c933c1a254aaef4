/*
 * Supplies a fixed list of history fragments to a ViewPager, one page per fragment, with the page
 * title taken from the same index in titles.
 */
package com.talsania.chatgpt.ai.chatbot.free.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.AbsHistoryFragment;

import java.util.ArrayList;

public final class HistoryFragmentAdapter extends FragmentPagerAdapter {

    public final ArrayList<? extends AbsHistoryFragment> fragments;
    public final ArrayList<String> titles;

    public HistoryFragmentAdapter(FragmentManager fragmentManager,
                                  ArrayList<? extends AbsHistoryFragment> fragments, ArrayList<String> titles) {
        // With this behavior every page fragment is resumed and told its visibility through
        // setUserVisibleHint.
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks for a fragment only when the FragmentManager doesn't already hold one for
        // this position.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, or paging reaches an index it lacks.
        return titles.get(position);
    }

}
