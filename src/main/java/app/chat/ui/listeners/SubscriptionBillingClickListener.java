package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.SubscriptionActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionBillingClickListener implements View.OnClickListener {
    public final SubscriptionActivity activity;

    public SubscriptionBillingClickListener(SubscriptionActivity outer) {
        this.activity = outer;
    }

	@Override
    public final void onClick(View view) {
        SubscriptionActivity activity = this.activity;
        int source = SubscriptionActivity.source;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        b.f.a.b0 client = b.f.a.c0.a().d;
        // Calls client.h() only when client.e is true and client.m.a is false. Otherwise the click
        // has no effect.
        if (client.e && !client.m.a) {
            client.h();
        }
    }
}
