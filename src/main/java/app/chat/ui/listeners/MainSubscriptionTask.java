/*
 * Kotlin suspend lambda whose body calls MainActivity.checkPendingReward once and returns Unit
 * without ever suspending. create makes a fresh copy bound to a new continuation, and
 * invokeSuspend passes the resume result through CoroutineUtils.throwOnFailure before the check.
 */
package app.chat.ui.listeners;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.MainActivity;

import app.coroutine.support.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that checks the main screen's pending reward once data comes back from the
 * subscription page.
 */
@DebugMetadata(c = "com.talsania.chatgpt.ai.chatbot.free.ui.activity.MainActivity$receivedDataFromSubscription$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class MainSubscriptionTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;

    public MainSubscriptionTask(MainActivity activity, Continuation<? super MainSubscriptionTask> continuation) {
        // Arity 2 matches the Function2 shape, with scope and continuation, that a coroutine
        // launch passes.
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each coroutine start needs its own instance bound to its continuation; only the activity
        // reference is carried over.
        return (Continuation<Unit>) (Continuation) new MainSubscriptionTask(activity, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // invoke runs the same steps as invokeSuspend directly, with Unit as the result, so the
        // reward check happens synchronously on the calling thread.
        new MainSubscriptionTask(activity, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        CoroutineUtils.throwOnFailure(unit);
        activity.checkPendingReward();
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        activity.checkPendingReward();
        return Unit.INSTANCE;
    }
}
