/*
 * Wait task for the "at" loading path. It counts as done once InterstitialManager reports any unit
 * ready, and on finish it notifies the optional completion listener. The tick and timeout hooks do
 * nothing.
 */
package app.ads.appopen.loader;

import app.adkit.sdk.admob.events.AdCompletionListener;
import app.ads.task.WaitTask;

import lib.ads.InterstitialManager;

public class ShowTask extends WaitTask {
    public final AdCompletionListener callback;

    public ShowTask(AdCompletionListener callback) {
        this.callback = callback;
    }

    @Override
    public boolean isDone() {
        // init runs before instance is read, as at every other use of InterstitialManager here.
        InterstitialManager
                .init();
        return InterstitialManager
                .instance
                .isAnyReady();
    }

    @Override
    public void onTick() {
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onFinish() {
        AdCompletionListener listener = this.callback;
        if (listener != null) {
            listener.onComplete();
        }
    }
}
