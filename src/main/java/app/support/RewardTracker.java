/*
 * Logs analytics events for answer times and for which reward popup option was shown.
 */
package app.support;

import android.text.TextUtils;

import app.analytics.Analytics;

public class RewardTracker {

    public static void recordAnswerTime(String type, String time) {
        // An empty or null type logs nothing. Example: type "gpt" logs the event "gpt_answer_time"
        // with the time.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        Analytics.logEvent(type + "_answer_time", time);
    }

    public static void logUnlimitedRewardPopup() {
        Analytics.logEvent("reward_popup", "unlimited");
    }

    public static void logWatchRewardPopup() {
        Analytics.logEvent("reward_popup", "watch");
    }
}
