package app.ads.appopen.loader;

import app.ads.task.CompleteListener;
import app.ads.task.WaitTask;

import lib.ads.InterstitialManager;

/**
 * Waits until either interstitial unit is ready or the timeout passes, then calls the listener.
 */
public class ShowTask extends WaitTask {
    public final CompleteListener callback;

    public ShowTask(CompleteListener callback) {
        this.callback = callback;
    }

    @Override
    public boolean isDone() {
        // init runs on every poll, before the instance is read.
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
        CompleteListener listener = this.callback;
        if (listener != null) {
            listener.onComplete();
        }
    }
}
