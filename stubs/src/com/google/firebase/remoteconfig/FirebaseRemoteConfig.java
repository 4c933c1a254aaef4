/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here). There is no
 * config server, so nothing is ever fetched or activated and every key reads as the SDK's static default
 * (0 for numbers, "" for strings).
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public long getLong(String key) {
        return DEFAULT_VALUE_FOR_LONG;
    }

    public String getString(String key) {
        return DEFAULT_VALUE_FOR_STRING;
    }

    /** Completes with false: no fetched config was activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }
}
