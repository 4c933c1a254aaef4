/*
 * Abstract callbacks for an app open ad. They cover load failure, load success with the ad and a
 * long time value, impression, click, dismissal, show failure and orientation change.
 */
package app.ads.appopen;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public abstract class AppOpenLoadCallback {
    public abstract void onAdFailedToLoad(@Nullable LoadAdError error);
    public abstract void onAdLoaded(AppOpenAd ad, long time);
    public abstract void onAdDismiss();
    public abstract void onAdClicked();
    public abstract void onAdDismissedFullScreenContent();
    public abstract void onAdFailedToShow(AdError error);
    public abstract void onAdImpression();
    /**
     * The orientation argument is limited to the AppOpenAd orientation int constants.
     */
    public abstract void onAdChangeOrientation(@AppOpenAd.AppOpenAdOrientation int orientation);
}
