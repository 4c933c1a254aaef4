/*
 * Banner implementation of AdContainer. loadAd turns the shorter screen side into an anchored
 * adaptive banner size and swaps in sample unit ids when test ads are on. It then hands everything
 * to AdHelper.loadBanner. Any failure it sees, whether found locally or reported through the
 * LoadFailureCallback, goes to the listener passed to loadAd. pause, resume and destroy act on
 * adView only after it has been assigned, and do nothing while it is null.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.annotation.NonNull;

import app.ads.appopen.AdHelper;
import app.ads.appopen.AdUnit;
import app.ads.appopen.LoadFailureCallback;
import app.coroutine.support.CoroutineUtils;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;

public class AdmobBannerContainer extends AdContainer {

    public static final String TAG = AdmobBannerContainer.class.getSimpleName();
    public AdView adView;

    public AdmobBannerContainer(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void loadAd(@NonNull final Activity activity, @NonNull AdIdWrapper adIds, @NonNull Listener listener) {
        // Taking the smaller side gives the same width in either orientation; sides of 1080 and
        // 2400 give 1080.
        int width = Math.min(CoroutineUtils.getScreenWidth(), CoroutineUtils.getScreenHeight());

        final AdUnit unitIds = adIds.adIds;

        // Failures go to the listener passed in, not to adListener. The error itself is never
        // read, which is why the local failure paths pass null.
        LoadFailureCallback loadFailureCallback = new LoadFailureCallback() {
            @Override
            public void onLoadFailed(LoadAdError adError) {
                listener.onAdFailed();
            }
        };

        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        // A null activity is reported as a failure at once, and nothing is loaded.
        if (activityRef.get() == null) {
            loadFailureCallback.onLoadFailed(null);
            return;
        }
        Activity launchActivity = activityRef.get();

        AdSize adSize;
        {
            WeakReference<Activity> weakActivityRef = new WeakReference<>(launchActivity);
            int adWidth;
            if (weakActivityRef.get() == null) {
                // Without an activity the banner width falls back to 0.
                adWidth = 0;
            } else {
                final Activity activity2 = weakActivityRef.get();

                Display display = activity2.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                // -1 means the full display width is used.
                float widthPixels;
                if (-1 == width) {
                    widthPixels = outMetrics.widthPixels;
                } else {
                    widthPixels = width;
                }
                float density = outMetrics.density;
                float adWidthPixels = widthPixels;
                // Pixels become dp and are truncated: 1080 px at density 2.75 is 392.7, which
                // gives 392.
                adWidth = (int) (adWidthPixels / density);
            }
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activityRef.get(), adWidth);
        }


        WeakReference<Context> contextRef = new WeakReference<>(activityRef.get());
        // A second null check on the same activity, again reported as a failure before any request
        // is made.
        if (contextRef.get() == null) {
            loadFailureCallback.onLoadFailed(null);
            return;
        }
        Context context = contextRef.get();

        // Google's sample banner unit replaces all ids while test ads are on.
        if (AdHelper.useTestAds) {
            // This writes the shared AdUnit in place, so every later reader of that object gets the
            // test ids.
            unitIds.secondaryUnitId = "ca-app-pub-3940256099942544/6300978111";
            unitIds.tertiaryUnitId = "ca-app-pub-3940256099942544/6300978111";
            unitIds.primaryUnitId = "ca-app-pub-3940256099942544/6300978111";
        }
        String firstUnitId = unitIds.getPrimaryUnitId();
        String secondUnitId = unitIds.getSecondaryUnitId();
        String thirdUnitId = unitIds.getTertiaryUnitId();
        // The key is built from the ids after any test swap, so in test mode it comes from the
        // sample ids.
        String remoteConfigKey = AdHelper.buildKey(firstUnitId, secondUnitId, thirdUnitId);
        // This container is passed along with the size and the three ids, and failures inside
        // AdHelper come back through loadFailureCallback.
        AdHelper.loadBanner(
                        context,
                        this,
                        remoteConfigKey,
                        firstUnitId,
                        secondUnitId,
                        thirdUnitId,
                        adSize,
                        loadFailureCallback
                );
    }

    @Override
    public void pause() {
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void resume() {
        if (adView != null) {
            adView.resume();
        }
    }
}
