package app.ui.listeners;

import app.adkit.sdk.admob.events.FullScreenAdListener;
import app.chat.ui.listeners.MainAutoSubscribeTask;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.MainActivity;

/**
 * Listener of the main screen's "enter" interstitial. When the ad is closed (or could not be
 * shown), or at once for premium users, start-up goes on in onAdFinished: the automatic paywall
 * on some starts, otherwise the pending reward check.
 */
public final class EnterAdCallback extends FullScreenAdListener {
    public final MainActivity activity;

    public EnterAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        onAdFinished();
    }

    public void onAdFinished() {
        new MainAutoSubscribeTask(activity).showAutoSubscribe();
    }
}
