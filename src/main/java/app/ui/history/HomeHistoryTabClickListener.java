/*
 * Same logic as HistoryTabClickListener for HomeHistoryTabLayout: the clicked view's index among
 * tabsContainer's children drives the ViewPager page and which OnTabSelectListener method runs.
 * The layout's snapOnTabClick decides between an immediate jump and an animated scroll.
 */
package app.ui.history;

import android.view.View;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.talsania.chatgpt.ai.chatbot.free.ui.views.HomeHistoryTabLayout;

public class HomeHistoryTabClickListener implements View.OnClickListener {
    public final HomeHistoryTabLayout tabLayout;

    public HomeHistoryTabClickListener(HomeHistoryTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Example: clicking the third tab gives index 2; with the pager on page 0, it moves to
        // page 2 and onTabSelect(2) follows.
        int indexOfChild = this.tabLayout.tabsContainer.indexOfChild(view);
        if (indexOfChild != -1) {
            if (this.tabLayout.viewPager.getCurrentItem() != indexOfChild) {
                // With snapping on, the two-argument call with false jumps straight to the page
                // without animating.
                if (this.tabLayout.snapOnTabClick) {
                    this.tabLayout.viewPager.setCurrentItem(indexOfChild, false);
                } else {
                    this.tabLayout.viewPager.setCurrentItem(indexOfChild);
                }
                // The listener is optional; with none set, the page still changes and nothing is
                // notified.
                OnTabSelectListener listener = this.tabLayout.onTabSelectListener;
                if (listener == null) {
                    return;
                }
                listener.onTabSelect(indexOfChild);
                return;
            }
            // Re-clicking the selected tab calls onTabReselect, not onTabSelect, and the page stays the same.
            OnTabSelectListener reselectListener = this.tabLayout.onTabSelectListener;
            if (reselectListener == null) {
                return;
            }
            reselectListener.onTabReselect(indexOfChild);
        }
    }
}
