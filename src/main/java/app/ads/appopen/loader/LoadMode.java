/*
 * Ways of choosing the variant; getVariant treats only AB_TEST differently.
 */
package app.ads.appopen.loader;

public enum LoadMode {
    ONLY_3LAYERS,
    ONLY_AUTO,
    AB_TEST,
    BY_PERCENT;
}
