package app.ui.history;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.views.HistoryTabLayout;

public class HistoryTabClickListener implements View.OnClickListener {
    public final HistoryTabLayout tabLayout;

    public HistoryTabClickListener(HistoryTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onClick(View view) {
        // This is -1 for a view that is not a direct child of tabsContainer, and such clicks are
        // ignored.
        int indexOfChild = this.tabLayout.tabsContainer.indexOfChild(view);
        if (indexOfChild != -1) {
            if (this.tabLayout.viewPager.getCurrentItem() != indexOfChild) {
                // false jumps straight to the page; the one-argument call animates.
                if (this.tabLayout.snapOnTabClick) {
                    this.tabLayout.viewPager.setCurrentItem(indexOfChild, false);
                } else {
                    this.tabLayout.viewPager.setCurrentItem(indexOfChild);
                }
                b.h.a.b.b_2 listener = this.tabLayout.onTabSelectListener;
                if (listener == null) {
                    return;
                }
                listener.b(indexOfChild);
                return;
            }
            // A click on the already-current tab calls a instead of b.
            b.h.a.b.b_2 reselectListener = this.tabLayout.onTabSelectListener;
            if (reselectListener == null) {
                return;
            }
            reselectListener.a(indexOfChild);
        }
    }
}
