package app.adkit.sdk.admob.events;

/**
 * Events of one full-screen ad show, each a no-op unless overridden. A show that cannot happen
 * reports onNotShown, which ends like a closed ad, so callers waiting for onAdClosed go on.
 */
public abstract class FullScreenAdListener {
    public void onNotShown() {
        onAdClosed();
    }

    public void onAdShown() {
    }

    public void onAdOpened() {
    }

    public void onAdShowFailed() {
    }

    public void onAdClicked() {
    }

    public void onAdDismissed() {
    }

    public void onAdClosed() {
    }
}
