/*
 * Stand-in for the maker's SDK configuration singleton (lib.app.AppConfig): only the debug switch is set.
 */
package lib.app;

public final class AppConfig {
    public static AppConfig instance;

    public boolean debug;

    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
    }
}
