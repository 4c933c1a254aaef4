/*
 * Two named profiles, each holding an ascending array of eight ints.
 */
package app.ads.appopen.loader;

public enum ThresholdProfile {
    DEFAULT(new int[]{0, 13, 30, 45, 55, 62, 74, 89}),
    HIGH(new int[]{0, 13, 24, 45, 58, 74, 89, 100});

    public final int[] thresholds;

    ThresholdProfile(int[] thresholds) {
        this.thresholds = thresholds;
    }
}
