/*
 * A purchase listener whose two callbacks have empty bodies, so a cancelled flow and a finished
 * purchase, valid or not, both leave no trace.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.activity;

import com.android.billingclient.api.Purchase;
import base.billing.core.PurchaseListener;

public final class PurchaseCallback implements PurchaseListener {
    @Override
    public void onCancel() {
    }

    @Override
    public void onPurchaseResult(boolean isPurchaseValid, Purchase purchase) {
    }
}
