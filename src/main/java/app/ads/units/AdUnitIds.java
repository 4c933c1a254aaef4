package app.ads.units;

import app.ads.appopen.AdUnit;

/**
 * Four fixed groups of ad unit ids. Each group holds a medium rectangle id, an interstitial id and
 * a rewarded video id.
 */
public class AdUnitIds {
    /**
     * The references are final but the fields inside them are not. RewardAdManager overwrites
     * thirdAdUnits in test mode.
     */
    public static final AdUnit firstAdUnits;

    public static final AdUnit secondAdUnits;

    public static final AdUnit thirdAdUnits;

    public static final AdUnit fourthAdUnits;

    static {
        AdUnit first = new AdUnit();
        first.mediumRectUnitId = "YOUR_AD_UNIT_ID_1";
        first.interstitialUnitId = "YOUR_AD_UNIT_ID_2";
        first.rewardedVideoUnitId = "YOUR_AD_UNIT_ID_3";
        firstAdUnits = first;
        AdUnit second = new AdUnit();
        second.mediumRectUnitId = "YOUR_AD_UNIT_ID_4";
        second.interstitialUnitId = "YOUR_AD_UNIT_ID_5";
        second.rewardedVideoUnitId = "YOUR_AD_UNIT_ID_6";
        secondAdUnits = second;
        AdUnit third = new AdUnit();
        third.mediumRectUnitId = "YOUR_AD_UNIT_ID_7";
        third.interstitialUnitId = "YOUR_AD_UNIT_ID_8";
        third.rewardedVideoUnitId = "YOUR_AD_UNIT_ID_9";
        thirdAdUnits = third;
        AdUnit fourth = new AdUnit();
        fourth.mediumRectUnitId = "YOUR_AD_UNIT_ID_10";
        fourth.interstitialUnitId = "YOUR_AD_UNIT_ID_11";
        fourth.rewardedVideoUnitId = "YOUR_AD_UNIT_ID_12";
        fourthAdUnits = fourth;
    }
}
