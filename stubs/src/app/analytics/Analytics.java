/*
 * Stand-in for the analytics SDKs the app reports to (Umeng and the maker's analytics wrappers, which the
 * code names under several packages and method names). There is no analytics service here: each event is
 * written to the Android log under the tag "Analytics".
 */
package app.analytics;

import android.content.Context;
import android.util.Log;

public final class Analytics {
    public static Context context;

    private Analytics() {}

    public static void logEvent(String event) {
        Log.i("Analytics", event);
    }

    public static void logEvent(String event, String value) {
        Log.i("Analytics", event + ": " + value);
    }

    public static void log(String event) { logEvent(event); }

    public static void log(String event, String value) { logEvent(event, value); }

    public static void logAction(String event, String value) { logEvent(event, value); }

    public static void logEventParam(String event, String value) { logEvent(event, value); }

    public static void logEventValue(String event, String value) { logEvent(event, value); }

    public static void logEventWithValue(String event, String value) { logEvent(event, value); }

    public static void logEventWithSource(String event, String source) { logEvent(event, source); }

    /** Umeng's page-collection modes (MobclickAgent.PageMode). */
    public enum PageMode { AUTO }

    /** Umeng's UMConfigure.init: records the start-up in the log. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("Analytics", "init channel=" + channel);
    }

    /** Umeng's MobclickAgent.setPageCollectionMode. */
    public static void setPageCollectionMode(PageMode mode) {
        Log.i("Analytics", "page collection " + mode);
    }
}
