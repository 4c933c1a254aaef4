/*
 * Runnable that resets the main activity's backPressedOnce field to false each time it runs. It
 * holds no state other than the activity it writes to.
 */
package app.chat.ui.listeners;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MainClearFlagRunnable implements Runnable {
    public final MainActivity activity;

    public MainClearFlagRunnable(MainActivity outer) {
        this.activity = outer;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.backPressedOnce = false;
    }
}
