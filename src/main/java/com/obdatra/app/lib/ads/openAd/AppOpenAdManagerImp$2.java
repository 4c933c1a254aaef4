/*
 * Drives the shared AppOpenAdManager from app-wide lifecycle events. ON_STOP sets
 * shouldShowOnResume, and the next ON_RESUME consumes it to show an available ad when resume is
 * enabled, so a show is tried after the app returns from stopped rather than on every resume. When
 * retryCount is positive, ON_STOP also resets it and either reloads an open ad or cancels a
 * pending retry and requests a new ad. ON_DESTROY drops the held ad and its callback. Only
 * ON_RESUME and ON_STOP call methods on the listener.
 */
package com.obdatra.app.lib.ads.openAd;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ads.kit.open.ad.base.LoadedAd;
import ads.kit.open.ad.base.manager.AppOpenAdManager;
import ads.kit.open.ad.base.manager.AdLifecycleListener;
import ads.kit.open.ad.base.manager.AdType;

import java.util.Objects;

public class AppOpenAdManagerImp$2 implements LifecycleObserver {
    public final AppOpenAdManager manager;
    /**
     * Set by ON_STOP and cleared by ON_RESUME, so each stop allows at most one show attempt.
     */
    public boolean shouldShowOnResume;

    public AppOpenAdManagerImp$2(AppOpenAdManager manager) {
        this.manager = manager;
        shouldShowOnResume = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreateApp() {
        AppOpenAdManager instance = AppOpenAdManager.INSTANCE;
        AdLifecycleListener listener = manager.listener;
        if (listener != null) {
            Objects.requireNonNull(listener);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroyApp() {
        AppOpenAdManager instance = AppOpenAdManager.INSTANCE;
        AppOpenAdManager manager = this.manager;
        AdLifecycleListener listener = manager.listener;
        if (manager.appOpenAd != null) {
            // Clearing the ad and its callback on destroy stops the manager from holding them past
            // the observed lifecycle.
            manager.appOpenAd = null;
        }
        if (manager.fullScreenCallback != null) {
            manager.fullScreenCallback = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPauseApp() {
        AppOpenAdManager instance = AppOpenAdManager.INSTANCE;
        AdLifecycleListener listener = manager.listener;
        if (listener != null) {
            Objects.requireNonNull(listener);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResumeApp() {
        AppOpenAdManager instance = AppOpenAdManager.INSTANCE;
        AdLifecycleListener listener = this.manager.listener;
        if (listener != null) {
            listener.onResume();
        }
        if (!this.shouldShowOnResume) {
            return;
        }
        // Cleared before the resumeEnabled and availability checks, so a resume that shows nothing
        // still uses up the flag.
        this.shouldShowOnResume = false;
        AppOpenAdManager manager = this.manager;
        if (!manager.resumeEnabled) {
            return;
        }
        if (manager.isAdAvailable()) {
            AppOpenAdManager current = this.manager;
            // The ad is shown on the activity held by activityRef, with the manager's current
            // adType.
            current.showAd(current.activityRef.get(), this.manager.adType, null);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStartApp() {
        AppOpenAdManager instance = AppOpenAdManager.INSTANCE;
        AdLifecycleListener listener = manager.listener;
        if (listener != null) {
            Objects.requireNonNull(listener);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStopApp() {
        // Set before the retry work, so the next resume can still show an ad even if the reload
        // below throws.
        this.shouldShowOnResume = true;
        AppOpenAdManager instance = AppOpenAdManager.INSTANCE;
        AdLifecycleListener listener = this.manager.listener;
        if (listener != null) {
            listener.onStop();
        }
        AppOpenAdManager manager = this.manager;
        if (manager.retryCount <= 0) {
            return;
        }
        // Resetting to zero makes later stops skip this block until retryCount is raised again.
        AppOpenAdManager.setRetryCount(manager, 0);
        try {
            AppOpenAdManager current = this.manager;
            if (current.adType == AdType.OPEN_AD) {
                // reload the open ad unless nothing is pending for the current slot
                if (current.currentAdSlot == current.requestedAdSlot || !current.isAdAvailable()) {
                    LoadedAd loadedAd = this.manager.loadedAd;
                    // Matching slots or no available ad ends here unless the loaded ad is in state
                    // 2, e.g. currentAdSlot 3, requestedAdSlot 3 and state 2 reloads, while state
                    // 1 returns.
                    if (loadedAd == null || loadedAd.state != 2) {
                        return;
                    }
                }
                LoadedAd loadedAd = this.manager.loadedAd;
                if (loadedAd != null) {
                    // The loaded ad is moved to state -1 before it is passed back into loadAd for
                    // the current slot.
                    loadedAd.updateState(-1);
                }
                AppOpenAdManager target = this.manager;
                Context applicationContext = target.activityRef.get().getApplicationContext();
                AppOpenAdManager source = this.manager;
                target.loadAd(applicationContext, source.loadedAd, source.currentAdSlot, true, null);
            } else {
                Runnable retryRunnable = current.retryRunnable;
                if (retryRunnable != null) {
                    // The pending retry is removed first, so it cannot run alongside the request
                    // made below.
                    current.handler.removeCallbacks(retryRunnable);
                }
                AppOpenAdManager target = this.manager;
                // Requests only when the slots differ and an ad is available, the opposite of the
                // early-return case in the open-ad branch.
                if (target.currentAdSlot != target.requestedAdSlot && target.isAdAvailable()) {
                    Objects.requireNonNull(this.manager);
                    AppOpenAdManager requester = this.manager;
                    Context applicationContext = requester.activityRef.get().getApplicationContext();
                    Objects.requireNonNull(this.manager);
                    requester.requestAd(applicationContext, null, this.manager.currentAdSlot, true);
                } else {
                    Objects.requireNonNull(this.manager);
                }
            }
        } catch (Exception e) {
            // Exceptions from the reload or request are printed, not rethrown, so the lifecycle
            // callback still returns normally.
            e.printStackTrace();
        }
    }
}
