/*
 * Click handler for HomeBottomTabLayout tabs that takes the tab index from the clicked view's tag,
 * selects that tab and calls onTabSelect, or onTabReselect when the tab is already current.
 */
package app.ui.history;

import android.view.View;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.talsania.chatgpt.ai.chatbot.free.ui.views.HomeBottomTabLayout;

public class HomeBottomTabClickListener implements View.OnClickListener {
    public final HomeBottomTabLayout tabLayout;

    public HomeBottomTabClickListener(HomeBottomTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Each tab view must carry an Integer tag; any other tag fails the cast and a missing one
        // fails the unboxing.
        int intValue = ((Integer) view.getTag()).intValue();
        if (this.tabLayout.getCurrentTab() != intValue) {
            // Selection goes through the layout's own setCurrentTab, not through a ViewPager.
            this.tabLayout.setCurrentTab(intValue);
            OnTabSelectListener listener = this.tabLayout.onTabSelectListener;
            if (listener == null) {
                return;
            }
            listener.onTabSelect(intValue);
            return;
        }
        // Clicking the current tab calls onTabReselect with the same index.
        OnTabSelectListener reselectListener = this.tabLayout.onTabSelectListener;
        if (reselectListener == null) {
            return;
        }
        reselectListener.onTabReselect(intValue);
    }
}
