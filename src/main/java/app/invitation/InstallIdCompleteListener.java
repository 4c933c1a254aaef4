/*
 * Firebase task listener that stores a fetched installation id in the static
 * InstallIdFetcher.installId and passes the stored value to an optional callback.
 */
package app.invitation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class InstallIdCompleteListener implements OnCompleteListener {
    public final InstallIdFetcher.IdCallback callback;

    public InstallIdCompleteListener(InstallIdFetcher.IdCallback idCallback) {
        this.callback = idCallback;
    }

    @Override
    public final void onComplete(Task task) {
        InstallIdFetcher.IdCallback idCallback = this.callback;
        // A failed task (offline, say) keeps the stored id.
        String result = task.isSuccessful() ? (String) task.getResult() : InstallIdFetcher.installId;
        // The shared field is written only when the value differs, so a failed task leaves it
        // unchanged.
        if (!Intrinsics.areEqual(InstallIdFetcher.installId, result)) {
            InstallIdFetcher.installId = result;
        }
        // After a failure the callback still runs, so it may get the empty default.
        if (idCallback != null) {
            idCallback.onIdFetched(InstallIdFetcher.installId);
        }
    }
}
