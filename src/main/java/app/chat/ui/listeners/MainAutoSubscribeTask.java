/*
 * SDK callback that, on each showAutoSubscribe call, decides whether to open the subscription page
 * on its own. For users who are not premium, it counts calls in the AUTO_SHOW_COUNT preference up
 * to 7. The page opens when the count reaches 2, 4 or 6, and every other call asks MainActivity to
 * check for a pending reward.
 */
package app.chat.ui.listeners;

import android.content.SharedPreferences;

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.MainActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.SubscriptionActivity;

import app.coroutine.support.CoroutineUtils;
import vendor.callback.SdkCallback;

public final class MainAutoSubscribeTask extends SdkCallback {

    public final MainActivity activity;

    public MainAutoSubscribeTask(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void showAutoSubscribe() {
        boolean shouldShowAutoSubscribe = false;
        if (!ChatAIApp.isPremium()) {
            int count = CoroutineUtils.getIntPref(ChatAIApp.getInstance(), "AUTO_SHOW_COUNT", 0);
            // Once the stored count reaches 7 it is no longer written, so from then on, and for
            // premium users, every call goes to the reward check.
            if (count < 7) {
                count++;
                SharedPreferences.Editor editor = CoroutineUtils.editPrefs(ChatAIApp.getInstance());
                editor.putInt("AUTO_SHOW_COUNT", count);
                // commit writes synchronously; example: stored 3 becomes 4 and opens the page,
                // while stored 4 becomes 5 and goes to the reward check.
                editor.commit();
                // the subscription page opens automatically on the 2nd, 4th and 6th time
                if (count == 2 || count == 4 || count == 6) {
                    shouldShowAutoSubscribe = true;
                }
            }
        }
        // Each call either opens the subscription page or checks for a pending reward, never both.
        if (shouldShowAutoSubscribe) {
            activity.subscriptionLauncher.launch(SubscriptionActivity.createIntent(activity, 3));
        } else {
            activity.checkPendingReward();
        }
    }
}
