package app.ads.appopen;

import android.content.SharedPreferences;

import b.i.d.y.m_2;

import lib.ads.AdsApplication;

/**
 * Listener that, once the app reports ready, copies the "ot" and "it" values into
 * SharedPreferences.
 */
public class TimestampSaver extends AdsApplication.Listener {
    public final AdsApplication ad;

    public TimestampSaver(AdsApplication ad) {
        this.ad = ad;
    }

    @Override
    public void onStart() {
        String tag = AdState.TAG;
    }

    @Override
    public void onReady() {
        long appOpenTimestamp = m_2
            .b()
            .c("ot");
        long interstitialTimestamp = m_2
            .b()
            .c("it");
        // Both values must be nonzero. If either is 0, nothing is stored and AdState.timeoutMillis
        // keeps its previous value.
        if (appOpenTimestamp != 0L && interstitialTimestamp != 0L) {
            SharedPreferences.Editor appOpenEditor =
                b.i.b.c.e.n.m.b_2.d(ad);
            appOpenEditor.putLong("ot", appOpenTimestamp);
            appOpenEditor.commit();
            SharedPreferences.Editor interstitialEditor =
                b.i.b.c.e.n.m.b_2.d(ad);
            interstitialEditor.putLong("it", interstitialTimestamp);
            interstitialEditor.commit();
            // Only the "ot" value is applied to the in-memory timeout.
            AdState.timeoutMillis = appOpenTimestamp;
        }
    }
}
