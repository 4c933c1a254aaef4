/*
 * Install referrer connection listener. When setup reports OK, it reads the referrer details from
 * the owner's client and passes them to the owner's handleReferrerDetails. Any exception while
 * reading is printed and swallowed, and the connection is then ended. Disconnection does nothing,
 * so no reconnect is tried.
 */
package app.invitation;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import kotlin.jvm.internal.Intrinsics;

public final class ReferrerStateListener implements InstallReferrerStateListener {
    public final InstallationSourceTask owner;

    public ReferrerStateListener(InstallationSourceTask installationSourceTask) {
        this.owner = installationSourceTask;
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        // Any setup result other than OK reads no referrer.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                InstallReferrerClient referrerClient = this.owner.getReferrerClient();
                // A null client throws here, and the catch below absorbs it.
                Intrinsics.checkNotNull(referrerClient);
                ReferrerDetails installReferrer = referrerClient.getInstallReferrer();
                this.owner.handleReferrerDetails(installReferrer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Ended on every result; a second end after handleReferrerDetails changes nothing.
        InstallReferrerClient client = this.owner.getReferrerClient();
        // This guards the case where the owner holds no client.
        if (client != null) {
            client.endConnection();
        }
    }
}
