/*
 * Starts an asynchronous Firebase installation id lookup whose result InstallIdCompleteListener
 * stores in installId, without a callback.
 */
package app.invitation;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallIdFetcher {
    /**
     * Stays empty until a lookup succeeds.
     */
    public static String installId = "";

    public interface IdCallback {
        void onIdFetched(String id);
    }

    public final void fetchInstallId() {
        FirebaseInstallations.getInstance().getId().addOnCompleteListener(new InstallIdCompleteListener(null));
    }
}
