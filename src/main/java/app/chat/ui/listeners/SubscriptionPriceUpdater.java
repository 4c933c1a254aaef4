/*
 * Runnable that writes three price strings and a discount text into the subscription screen's
 * views when it runs. The values are captured at construction, and run only applies them to
 * premium options 1 to 3 and the discount label.
 */
package app.chat.ui.listeners;

import com.talsania.chatgpt.ai.chatbot.free.base.BaseActivity;
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivitySubscriptionBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.SubscriptionActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPriceUpdater implements Runnable {
    public final SubscriptionActivity activity;
    /**
     * Price texts for options 1, 2 and 3 in that order; any of them may be null.
     */
    public final String firstPrice;
    public final String secondPrice;
    public final String thirdPrice;
    /**
     * Discount text shown as is; unlike the prices it must not be null, or run throws.
     */
    public final String finalPercent;

    public SubscriptionPriceUpdater(SubscriptionActivity outer, String str, String str2, String str3, String str4) {
        this.activity = outer;
        this.firstPrice = str;
        this.secondPrice = str2;
        this.thirdPrice = str3;
        this.finalPercent = str4;
    }

    @Override
    public final void run() {
        BaseActivity baseActivity = this.activity;
        String str = this.firstPrice;
        String str2 = this.secondPrice;
        String str3 = this.thirdPrice;
        String str4 = this.finalPercent;
        int source = SubscriptionActivity.DEFAULT_SOURCE;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        // Prices pass through String.valueOf, so a null price is shown as the text "null". A null
        // percent fails this check before any view changes.
        Intrinsics.checkNotNullParameter(str4, "$finalPercent");
        ((ActivitySubscriptionBinding) baseActivity.getBinding()).premiumOption1.setPrice(String.valueOf(str));
        ((ActivitySubscriptionBinding) baseActivity.getBinding()).premiumOption2.setPrice(String.valueOf(str2));
        ((ActivitySubscriptionBinding) baseActivity.getBinding()).premiumOption3.setPrice(String.valueOf(str3));
        ((ActivitySubscriptionBinding) baseActivity.getBinding()).tvDiscount.setText(str4);
    }
}
