/*
 * Creates the four AdUnit groups once, in the static initializer, and exposes them as static final
 * fields. Only the references are final: each group's id fields are set by plain assignment and
 * can be overwritten later, which RewardAdManager does to thirdAdUnits in test mode.
 */
package app.ads.units;

import app.ads.appopen.AdUnit;

/**
 * Four fixed groups of ad unit ids. Each group holds three ids of one ad format, tried in order
 * until one fills.
 */
public class AdUnitIds {
    public static final AdUnit firstAdUnits;

    public static final AdUnit secondAdUnits;

    /**
     * Group read by RewardAdManager for its rewarded ad load.
     */
    public static final AdUnit thirdAdUnits;

    public static final AdUnit fourthAdUnits;

    static {
        AdUnit first = new AdUnit();
        first.primaryUnitId = "YOUR_AD_UNIT_ID_1";
        first.secondaryUnitId = "YOUR_AD_UNIT_ID_2";
        first.tertiaryUnitId = "YOUR_AD_UNIT_ID_3";
        firstAdUnits = first;
        AdUnit second = new AdUnit();
        second.primaryUnitId = "YOUR_AD_UNIT_ID_4";
        second.secondaryUnitId = "YOUR_AD_UNIT_ID_5";
        second.tertiaryUnitId = "YOUR_AD_UNIT_ID_6";
        secondAdUnits = second;
        AdUnit third = new AdUnit();
        third.primaryUnitId = "YOUR_AD_UNIT_ID_7";
        third.secondaryUnitId = "YOUR_AD_UNIT_ID_8";
        third.tertiaryUnitId = "YOUR_AD_UNIT_ID_9";
        thirdAdUnits = third;
        AdUnit fourth = new AdUnit();
        fourth.primaryUnitId = "YOUR_AD_UNIT_ID_10";
        fourth.secondaryUnitId = "YOUR_AD_UNIT_ID_11";
        fourth.tertiaryUnitId = "YOUR_AD_UNIT_ID_12";
        fourthAdUnits = fourth;
    }
}
