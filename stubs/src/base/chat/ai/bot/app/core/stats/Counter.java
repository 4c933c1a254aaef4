/*
 * Stand-in for the maker's usage-statistics counter (base.chat.ai.bot.app.core.stats.Counter). There is no
 * statistics service here: start() only logs through the analytics stand-in.
 */
package base.chat.ai.bot.app.core.stats;

import app.analytics.Analytics;

public final class Counter {
    public static final Counter INSTANCE = new Counter();
    public static final Delegate delegate = new Delegate();

    private Counter() {
    }

    public static final class Delegate {
        public void start() {
            Analytics.logEvent("app_start");
        }
    }
}
