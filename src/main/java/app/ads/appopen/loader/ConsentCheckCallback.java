/*
 * When the app is ready, starts a Firebase Remote Config fetch-and-activate if the manager has not
 * yet stored its variant flag. On success the result is handed to ConfigSuccessListener.
 */
package app.ads.appopen.loader;

import app.coroutine.support.CoroutineUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import lib.ads.AdsApplication;

public class ConsentCheckCallback extends AdsApplication.Listener {
    public final AppOpenManager manager;
    public final AdsApplication application;

    public ConsentCheckCallback(AppOpenManager manager, AdsApplication application) {
        this.manager = manager;
        this.application = application;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onReady() {
        AppOpenManager owner = this.manager;
        // The flag check and the start of the fetch happen under the manager lock. The success
        // listener runs after the task completes and takes the lock again inside
        // loadVariantFromPrefs.
        synchronized (owner.lock) {
            // fetch the remote config only while no variant flag has been stored
            if (!CoroutineUtils
                .getBoolean(this.application, this.manager
                    .hasKey, false)) {
                Task<Boolean> configTask =
                    FirebaseRemoteConfig
                .getInstance()
                .fetchAndActivate();
                configTask
                    .addOnSuccessListener(new ConfigSuccessListener(this, application));
            }
        }
    }
}
