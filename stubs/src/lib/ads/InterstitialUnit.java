/*
 * Stand-in for the maker's interstitial unit (lib.ads.InterstitialUnit): loads an interstitial from its list of
 * unit ids, first id first, through the (stand-in) Google Mobile Ads SDK, and shows it.
 */
package lib.ads;

import android.app.Activity;
import android.content.Context;

import app.adkit.sdk.admob.events.FullScreenAdListener;
import app.ads.appopen.loader.LoadInfo;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one interstitial by trying the unit ids in order, moving to the next on each failure until
 * one loads or the list runs out, and holds it until shown. show hands the ad out once, clearing
 * it first, and passes the SDK callbacks on to the listener. With no ad it reports onNotShown, and
 * when failBackLoad is set it reloads both then and after dismissal.
 */
public class InterstitialUnit {
    public final String name;
    public final List<LoadInfo> loadInfos;
    public String pz;
    public Object options;
    public Object eventListener;
    public FullScreenAdListener pendingCallback;

    private InterstitialAd ad;
    private boolean loading;

    public InterstitialUnit(Context context, String name, List<LoadInfo> loadInfos, Object unused, String pz) {
        this.name = name;
        this.loadInfos = loadInfos != null ? new ArrayList<>(loadInfos) : new ArrayList<>();
        this.pz = pz;
    }

    public boolean isReady() {
        return ad != null;
    }

    public void updatePz(String pz) {
        this.pz = pz;
    }

    public void load(Context context) {
        if (ad != null || loading) {
            return;
        }
        loading = true;
        loadFrom(context.getApplicationContext(), 0);
    }

    private void loadFrom(Context context, int index) {
        if (index >= loadInfos.size()) {
            loading = false;
            return;
        }
        InterstitialAd.load(context, loadInfos.get(index).id, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        loading = false;
                        ad = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        loadFrom(context, index + 1);
                    }
                });
    }

    public void show(Activity activity, boolean unused, String action, boolean failBackLoad, FullScreenAdListener callback) {
        InterstitialAd current = ad;
        if (current == null) {
            if (failBackLoad) {
                load(activity);
            }
            if (callback != null) {
                callback.onNotShown();
            }
            return;
        }
        ad = null;
        current.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (callback != null) {
                    callback.onAdShown();
                }
            }

            @Override
            public void onAdImpression() {
                if (callback != null) {
                    callback.onAdOpened();
                }
            }

            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                if (callback != null) {
                    callback.onAdShowFailed();
                    callback.onAdClosed();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (callback != null) {
                    callback.onAdDismissed();
                    callback.onAdClosed();
                }
                if (failBackLoad) {
                    load(activity);
                }
            }
        });
        current.show(activity);
    }
}
