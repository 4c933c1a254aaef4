/*
 * Turns one container's load results into container state plus notifications. A success marks the
 * container loaded and notifies adListener, then each entry of listeners. A failure calls loadAd
 * again with this same forwarder, or on the third failure in a row marks the load failed and
 * notifies the same way. The failure count lives on the container, so every forwarder attached to
 * it shares it.
 */
package app.ads;

import android.app.Activity;

public final class AdListenerForwarder implements AdContainer.Listener {
    public final AdContainer container;

    public final Activity activity;

    /**
     * Kept so that a retry can call loadAd with the same activity and ids.
     */
    public final AdIdWrapper adIds;

    public AdListenerForwarder(AdContainer container, Activity activity, AdIdWrapper adIds) {
        this.container = container;
        this.activity = activity;
        this.adIds = adIds;
    }

    @Override
    public void onAdLoaded() {
        container.setMIsAdLoaded(true);
        container.setMLoadFailed(false);
        // A success ends the run of failures, so a later load gets three fresh attempts.
        container.failCount = 0;
        AdContainer.Listener listener = container.getAdListener();
        if (listener != null) {
            listener.onAdLoaded();
        }

        // The list is walked with an iterator, so a listener that adds or removes listeners during
        // the callback gets a ConcurrentModificationException.
        for (AdContainer.Listener listener2 : container.listeners) {
            listener2.onAdLoaded();
        }
    }


    @Override
    public void onAdOpened() {
        AdContainer.Listener listener = container.getAdListener();
        if (listener != null) {
            listener.onAdOpened();
        }
        for (AdContainer.Listener listener1 : container.listeners) {
            listener1.onAdOpened();
        }
    }

    @Override
    public void onAdFailed() {
        int maxAttempts = 3;
        container.setMIsAdLoaded(false);
        // Reload until three attempts in a row have failed, then report the failure.
        if (++container.failCount >= maxAttempts) {
            container.failCount = 0;
            container.setMLoadFailed(true);
            AdContainer.Listener listener = container.getAdListener();
            if (listener != null) {
                listener.onAdFailed();
            }

            for (AdContainer.Listener listener2 : container.listeners) {
                listener2.onAdFailed();
            }
        } else {
            container.loadAd(activity, adIds, this);
        }
    }
}
