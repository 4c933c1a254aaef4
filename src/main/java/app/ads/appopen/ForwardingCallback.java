/*
 * Bundles an activity filter, an ad type and an AdCallback as an AdEventListener. It only stores
 * them and adds no behavior of its own.
 */
package app.ads.appopen;

import app.ads.manager.AdEventListener;
import app.ads.manager.AdType;

public class ForwardingCallback extends AdEventListener {
    public final AdState.ActivityFilter predicate;
    public final AdType adType;
    public final AdCallback callback;

    public ForwardingCallback(
        AdState.ActivityFilter predicate,
        AdType adType,
        AdCallback callback
    ) {
        this.predicate = predicate;
        this.adType = adType;
        this.callback = callback;
    }
}
