/*
 * Runs when the remote config fetch started by ConsentCheckCallback succeeds. If the hasKey flag
 * is still unset, it resolves the variant through loadVariantFromPrefs. That call reads the remote
 * value on first use and sets the flag, so later successes do nothing.
 */
package app.ads.appopen.loader;

import android.app.Application;

import app.coroutine.support.CoroutineUtils;

import com.google.android.gms.tasks.OnSuccessListener;

import lib.ads.AdsApplication;

public final class ConfigSuccessListener implements OnSuccessListener {
    public final ConsentCheckCallback owner;
    public final AdsApplication application;

    public ConfigSuccessListener(
        ConsentCheckCallback owner,
        AdsApplication application
    ) {
        this.owner = owner;
        this.application = application;
    }

    @Override
    public final void onSuccess(Object value) {
        ConsentCheckCallback callback = this.owner;
        Application app = this.application;
        Boolean activated = (Boolean) value;
        if (!CoroutineUtils
            .getBoolean(
                app,
                callback.manager
                    .hasKey,
                false
            )
        ) {
            callback.manager
                .loadVariantFromPrefs(app.getApplicationContext());
        }
    }
}
