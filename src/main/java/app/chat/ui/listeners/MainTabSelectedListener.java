/*
 * Keeps MainActivity's ViewPager in step with the tab layout and logs which tab was entered: 0
 * main, 1 tools, 2 history, 3 settings.
 */
package app.chat.ui.listeners;

import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityMainBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.MainActivity;

import com.flyco.tablayout.listener.OnTabSelectListener;
import app.analytics.Analytics;

public final class MainTabSelectedListener implements OnTabSelectListener {

    public final MainActivity activity;

    public MainTabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Reselecting the current tab does nothing: the pager does not move and nothing is logged.
     */
    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onTabSelect(int position) {
        ((ActivityMainBinding) activity.getBinding()).viewPager.setCurrentItem(position);
        // The pager moves before logging for any position; an index outside 0 to 3 moves it but
        // logs nothing.
        switch (position) {
            case 0:
                Analytics.logEvent("enter_main");
                break;
            case 1:
                Analytics.logEvent("enter_tools");
                break;
            case 2:
                Analytics.logEvent("enter_history");
                // The history tab logs two events, the second recording that the chat list was
                // entered from the history tab.
                Analytics.logEvent("enter_chat_list", "history_tab");
                break;
            case 3:
                Analytics.logEvent("enter_settings");
                break;
            default:
                break;
        }
    }
}
