/*
 * Click handler for HomeHistoryTabLayout tabs: it finds the clicked view's position in the tab
 * container, moves the ViewPager there and notifies the layout's OnTabSelectListener. The layout's
 * snapOnTabClick flag picks an instant jump over an animated scroll.
 */
package app.ui.history;

import android.view.View;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.talsania.chatgpt.ai.chatbot.free.ui.views.HomeHistoryTabLayout;

public class HistoryTabClickListener implements View.OnClickListener {
    public final HomeHistoryTabLayout tabLayout;

    public HistoryTabClickListener(HomeHistoryTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onClick(View view) {
        // A view that is not a child of the container gives -1 and the click is ignored.
        int indexOfChild = this.tabLayout.tabsContainer.indexOfChild(view);
        if (indexOfChild != -1) {
            if (this.tabLayout.viewPager.getCurrentItem() != indexOfChild) {
                // Passing false skips the smooth scroll; the one-argument call lets the pager
                // animate.
                if (this.tabLayout.snapOnTabClick) {
                    this.tabLayout.viewPager.setCurrentItem(indexOfChild, false);
                } else {
                    this.tabLayout.viewPager.setCurrentItem(indexOfChild);
                }
                // The listener runs after the page change, so it sees the pager already on the new
                // index.
                OnTabSelectListener listener = this.tabLayout.onTabSelectListener;
                if (listener == null) {
                    return;
                }
                listener.onTabSelect(indexOfChild);
                return;
            }
            // A click on the already-current tab calls onTabReselect instead of onTabSelect.
            OnTabSelectListener reselectListener = this.tabLayout.onTabSelectListener;
            if (reselectListener == null) {
                return;
            }
            reselectListener.onTabReselect(indexOfChild);
        }
    }
}
