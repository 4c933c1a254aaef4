/*
 * Performs the delayed interstitial show that AppOpenManager.showAd posts on the main handler one
 * second earlier. It clears the manager's pending-task field and closes the shared loading dialog.
 * It then hands an AdShowResult to the innermost delegate and asks the preloader to show
 * interstitialConfig, relaying each show event to the caller's callback. A non-null callback must
 * be a ForwardingAdCallback, and its delegate, when non-null, must be one too, or the casts fail.
 */
package app.ads.manager;

import android.app.Activity;

import app.ads.appopen.AdCallback;
import app.ads.appopen.ForwardingAdCallback;
import app.adkit.sdk.admob.events.FullScreenAdListener;

import shared.ads.LoadingDialog;

public class LoadingDismissTask implements Runnable {
    /**
     * AppOpenManager.onStop reads it to report a cancelled show; it may be null.
     */
    public final AdCallback callback;
    public final Activity activity;
    public final AppOpenManager manager;

    public LoadingDismissTask(AppOpenManager appOpenManager, AdCallback adCallback, Activity activity) {
        this.manager = appOpenManager;
        this.callback = adCallback;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The delayed show is no longer pending once it runs.
        manager.timeoutRunnable = null;
        // ẩn hộp thoại loading

        if (LoadingDialog.current != null && LoadingDialog.current.isShowing()) {

            LoadingDialog.current.dismiss();
        }
        LoadingDialog.current = null;
        // gọi callback nếu có

        if (callback != null) {
            // Uses the interstitial the manager holds when the task runs, not when it was posted.
            AdShowResult result = new AdShowResult(AdType.INTERS_AD, null, manager.interstitialAd);
            if (((ForwardingAdCallback) callback).delegate != null && ((ForwardingAdCallback) ((ForwardingAdCallback) callback).delegate).delegate != null) {
                ((ForwardingAdCallback) ((ForwardingAdCallback) callback).delegate).delegate.onAdLoaded(result);
            }
        }

        app.ads.appopen.loader.AppOpenManager.getInstance().show(activity, manager.interstitialConfig,
                true,
                new FullScreenAdListener() {
                    @Override
                    public void onAdShown() {
                        if (callback != null) {
                            callback.onAdShown();
                        }

                    }

                    @Override
                    public void onAdOpened() {
                        if (callback != null) {
                            callback.onAdOpened();
                        }

                    }

                    @Override
                    public void onAdShowFailed() {
                        if (callback != null) {
                            callback.onAdShowFailed(null);
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        if (callback != null) {
                            callback.onAdClicked();
                        }

                    }

                    @Override
                    public void onAdDismissed() {
                        if (callback != null) {
                            callback.onAdDismissed();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        // Only the close event clears the manager's showing flag; the other events
                        // just relay.
                        manager.isShowingAd = false;
                        if (callback != null) {
                            callback.onAdClosed();
                        }

                    }
                });
    }
}
