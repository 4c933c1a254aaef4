/*
 * Click handler on the subscription screen that asks the shared BillingManager instance to query
 * the user's purchases.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.SubscriptionActivity;
import kotlin.jvm.internal.Intrinsics;

import base.billing.core.BillingManager;

public final class SubscriptionBillingClickListener implements View.OnClickListener {
    public final SubscriptionActivity activity;

    public SubscriptionBillingClickListener(SubscriptionActivity outer) {
        this.activity = outer;
    }

	@Override
    public final void onClick(View view) {
        SubscriptionActivity activity = this.activity;
        int source = SubscriptionActivity.DEFAULT_SOURCE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The manager is fetched on every click, and nothing here reads a result from the query.
        BillingManager client = BillingManager.getInstance();
        // Asks the billing client for the user's purchases again (restore).
        client.queryPurchases();
    }
}
