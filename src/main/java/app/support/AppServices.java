/*
 * Holds one AdTimeoutConfig, created when the class loads; instance is always null.
 */
package app.support;

import app.ads.AdTimeoutConfig;

public final class AppServices {
    public static final AppServices instance = null;
    public static final AdTimeoutConfig services = new AdTimeoutConfig();
}
