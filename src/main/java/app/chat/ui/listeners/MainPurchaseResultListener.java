/*
 * Activity result callback for a purchase flow on the main screen. On a successful result it
 * launches MainSubscriptionTask in the activity's lifecycle scope.
 */
package app.chat.ui.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutine.support.CoroutineUtils;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MainPurchaseResultListener implements ActivityResultCallback {
    public final MainActivity activity;

    public MainPurchaseResultListener(MainActivity outer) {
        this.activity = outer;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainActivity activity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(activityResult, "it");
        // -1 equals Activity.RESULT_OK, and any other code, such as cancellation (0), does
        // nothing.
        if (activityResult.getResultCode() == -1) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // The task runs on the main dispatcher from MainDispatcherLoader. Because it is tied
            // to the lifecycle scope, it is cancelled when the activity is destroyed.
            CoroutineUtils.launch(lifecycleScope, MainDispatcherLoader.dispatcher, null, new MainSubscriptionTask(activity, null), 2, null);
        }
    }
}
