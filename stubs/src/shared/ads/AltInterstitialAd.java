/*
 * Stand-in for one interstitial of the maker's alternative loader (shared.ads.AltInterstitialAd): loads through
 * the (stand-in) Google Mobile Ads SDK and hands the ad to loadListener.
 */
package shared.ads;

import android.content.Context;

import app.ads.appopen.InterstitialCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AltInterstitialAd {
    public final String name;
    public InterstitialCallback loadListener;

    public AltInterstitialAd(String name) {
        this.name = name;
    }

    public void load(Context context) {
        InterstitialAd.load(context, name, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                if (loadListener != null) {
                    loadListener.onAdLoaded(interstitialAd);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if (loadListener != null) {
                    loadListener.onAdLoadFailed(error);
                }
            }
        });
    }
}
