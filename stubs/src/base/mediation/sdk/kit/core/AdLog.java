/*
 * Stand-in for the maker's ad SDK log switch (base.mediation.sdk.kit.core.AdLog).
 */
package base.mediation.sdk.kit.core;

public final class AdLog {
    public static boolean debug;

    private AdLog() {
    }
}
