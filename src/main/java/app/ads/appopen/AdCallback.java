/*
 * Abstract set of seven hooks covering loading, opening, showing, clicking and closing an ad.
 * ForwardingAdCallback implements it by relaying each hook to another AdCallback.
 */
package app.ads.appopen;

import androidx.annotation.Nullable;

import app.ads.manager.AdShowResult;

import com.google.android.gms.ads.AdError;

public abstract class AdCallback {
    public abstract void onAdOpened();
    public abstract void onAdDismissed();
    public abstract void onAdLoaded(@Nullable AdShowResult adResult);
    public abstract void onAdShown();
    public abstract void onAdShowFailed(@Nullable AdError error);
    public abstract void onAdClicked();
    public abstract void onAdClosed();
}
