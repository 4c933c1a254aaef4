package app.ads.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Background executor for the ad manager's small bookkeeping tasks.
 */
public final class AppExecutors {
    public static final Executor executor = Executors.newSingleThreadExecutor();

    private AppExecutors() {
    }
}
