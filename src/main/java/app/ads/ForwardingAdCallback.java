/*
 * Adapts an AdCompletionListener to a FullScreenAdListener. Each onComplete becomes onAdClosed on
 * the delegate, and a null delegate makes it a no-op.
 */
package app.ads;

import app.adkit.sdk.admob.events.AdCompletionListener;
import app.adkit.sdk.admob.events.FullScreenAdListener;

public final class ForwardingAdCallback extends AdCompletionListener {
    public final FullScreenAdListener delegate;

    public ForwardingAdCallback(FullScreenAdListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onComplete() {
        if (delegate != null) {
            delegate.onAdClosed();
        }
    }
}
