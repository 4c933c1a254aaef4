package app.ads.appopen;

import app.ads.manager.AdEventListener;
import app.ads.manager.AdType;

/**
 * Holds an activity filter, an ad type and a callback together and only stores them.
 */
public class ForwardingCallback extends AdEventListener {
    public final AdState.ActivityFilter predicate;
    public final AdType listener;
    public final AdCallback callback;

    public ForwardingCallback(
        AdState.ActivityFilter predicate,
        AdType listener,
        AdCallback callback
    ) {
        this.predicate = predicate;
        this.listener = listener;
        this.callback = callback;
    }
}
