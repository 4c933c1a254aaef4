/*
 * Wraps a FullScreenAdListener and passes only onAdClosed on to it; with a null delegate the call
 * does nothing.
 */
package app.ads;

import app.adkit.sdk.admob.events.FullScreenAdListener;

public final class ForwardingAdLoader extends FullScreenAdListener {
    public final FullScreenAdListener delegate;

    public ForwardingAdLoader(FullScreenAdListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdClosed() {
        if (delegate != null) {
            delegate.onAdClosed();
        }
    }
}
