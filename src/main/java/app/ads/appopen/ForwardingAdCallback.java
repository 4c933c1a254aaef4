/*
 * Relays each AdCallback event to an optional delegate and skips the call when the delegate is
 * null. Two events also update shared AdState before relaying: a shown ad stamps lastShownTime and
 * a closed ad clears isAdShowing. Both updates happen even when there is no delegate.
 */
package app.ads.appopen;

import androidx.annotation.Nullable;

import app.ads.manager.AdShowResult;

import com.google.android.gms.ads.AdError;

public class ForwardingAdCallback extends AdCallback {
    /**
     * May be null, so every method checks it before calling.
     */
    public final AdCallback delegate;

    public ForwardingAdCallback(AdCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdLoaded(@Nullable AdShowResult adResult) {
        if (this.delegate != null) {
            this.delegate.onAdLoaded(adResult);
        }
    }

    @Override
    public void onAdOpened() {
        if (this.delegate != null) {
            this.delegate.onAdOpened();
        }
    }

    @Override
    public void onAdShown() {
        // Stamped before the delegate runs, so the delegate already sees the new time.
        AdState.lastShownTime = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onAdShown();
        }
    }

    @Override
    public void onAdShowFailed(@Nullable AdError error) {
        if (this.delegate != null) {
            this.delegate.onAdShowFailed(error);
        }
    }

    @Override
    public void onAdDismissed() {
        if (this.delegate != null) {
            this.delegate.onAdDismissed();
        }
    }

    @Override
    public void onAdClicked() {
        if (this.delegate != null) {
            this.delegate.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        // Cleared before relaying, so code run by the delegate finds no ad marked as showing.
        AdState.isAdShowing = false;
        if (this.delegate != null) {
            this.delegate.onAdClosed();
        }
    }
}
