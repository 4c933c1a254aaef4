/*
 * Stand-in for the maker's SDK resume hook (lih.ResumeHook), which MainActivity calls at the start of
 * onResume. The SDK is not available; the hook does nothing here.
 */
package lih;

import android.app.Activity;

public final class ResumeHook {
    private ResumeHook() {
    }

    public static void get(Activity activity) {
    }
}
