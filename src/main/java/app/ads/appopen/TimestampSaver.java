/*
 * When the app is ready, reads two long values from Firebase Remote Config. Only when both are
 * non-zero does it store them in shared preferences and adopt the first as AdState.timeoutMillis.
 * If either is zero, nothing is written and the 6000 default stays.
 */
package app.ads.appopen;

import android.content.SharedPreferences;

import app.coroutine.support.CoroutineUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import lib.ads.AdsApplication;

public class TimestampSaver extends AdsApplication.Listener {
    public final AdsApplication application;

    public TimestampSaver(AdsApplication application) {
        this.application = application;
    }

    /**
     * Does nothing at start; all the work happens in onReady.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onReady() {
        long appOpenTimestamp = FirebaseRemoteConfig
            .getInstance()
            .getLong("ot");
        long interstitialTimestamp = FirebaseRemoteConfig
            .getInstance()
            .getLong("it");
        if (appOpenTimestamp != 0L && interstitialTimestamp != 0L) {
            SharedPreferences.Editor appOpenEditor =
                CoroutineUtils.editPrefs(application);
            appOpenEditor.putLong("ot", appOpenTimestamp);
            appOpenEditor.commit();
            SharedPreferences.Editor interstitialEditor =
                CoroutineUtils.editPrefs(application);
            interstitialEditor.putLong("it", interstitialTimestamp);
            interstitialEditor.commit();
            AdState.timeoutMillis = appOpenTimestamp;
        }
    }
}
