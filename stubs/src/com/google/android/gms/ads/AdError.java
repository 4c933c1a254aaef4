/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads is not served here).
 * There is no ad server: banner requests fail with "no fill"; interstitial, app-open and rewarded ads load
 * at once and, when shown, report shown then dismissed (the rewarded one reports its reward first).
 * Callbacks arrive on the main looper, as with the SDK.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + code + ", \"Message\": \"" + message + "\", \"Domain\": \"" + domain + "\" }";
    }
}
