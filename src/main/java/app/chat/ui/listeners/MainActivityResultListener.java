/*
 * Activity result callback for the main screen that schedules the reward dialog when the launched
 * activity returns a successful result.
 */
package app.chat.ui.listeners;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityResultListener implements ActivityResultCallback {
    public final MainActivity activity;

    public MainActivityResultListener(MainActivity outer) {
        this.activity = outer;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainActivity activity = this.activity;
        // The callback is declared with a raw type, so the result arrives as Object and is cast to
        // ActivityResult before its code is read.
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(activityResult, "it");
        // A cancelled or any other result does nothing.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            activity.scheduleShowRewardDialog();
        }
    }
}
