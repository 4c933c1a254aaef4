/*
 * Single hook that reports a failed ad load; the error may be null.
 */
package app.ads.appopen;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.LoadAdError;

public abstract class LoadFailureCallback {
    public abstract void onLoadFailed(@Nullable LoadAdError error);
}
