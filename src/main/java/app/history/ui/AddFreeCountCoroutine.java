/*
 * A suspend block, launched from the tools screen, that shows a subscription prompt over the given
 * activity and hands the user's choice to an UpgradeCallback. create builds a new instance holding
 * the same activity and fragment for each run, and invoke chains create straight into
 * invokeSuspend. invokeSuspend does all its work without suspending, so it returns Unit on its
 * first and only step.
 */
package app.history.ui;

import androidx.fragment.app.FragmentActivity;

import app.ui.dialog.SubscriptionDialog;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.ToolsFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.talsania.chatgpt.ai.chatbot.free.ui.fragment.ToolsFragment$addFreeCount$1", f = "ToolsFragment.kt", l = {}, m = "invokeSuspend")
public final class AddFreeCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public AddFreeCountCoroutine(FragmentActivity activity, ToolsFragment fragment, Continuation<? super AddFreeCountCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.activity = activity;
        this.fragment = fragment;
    }

    public final FragmentActivity activity;
    public final ToolsFragment fragment;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AddFreeCountCoroutine(activity, fragment, (Continuation) completion);
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        return ((AddFreeCountCoroutine) (Continuation) create(param1, (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the value it was resumed with carries a failure, so no dialog is built for a
        // failed start.
        app.coroutine.support.CoroutineUtils.throwOnFailure($result);
        SubscriptionDialog.Builder builder = new SubscriptionDialog.Builder(activity);
        builder.setMessage(fragment.getString(com.talsania.chatgpt.ai.chatbot.free.R.string.update_plan_tips));
        // Confirm opens the subscription screen and retry starts a reward-ad attempt, both handled
        // in UpgradeCallback.
        builder.setActionCallback(new UpgradeCallback(fragment, activity));
        builder.show();
        return Unit.INSTANCE;
    }
}
