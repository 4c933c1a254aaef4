/*
 * Stand-in for the maker's billing wrapper around Google Play billing (named in the code as
 * base.billing.core, app.billing.core, com.billing.lib and C/billing BillingManager). There is no
 * Play store here, so it answers "unpaid": not premium, no product details (the SKU table stays
 * empty, so screens fall back to their stored or default prices), and a purchase ends cancelled.
 */
package base.billing.core;

import android.app.Activity;
import android.app.Application;

import androidx.room.Room;

import base.billing.core.db.BillingDatabase;

import java.util.ArrayList;
import java.util.List;

public class BillingManager {
    public static BillingManager instance;

    /** Read by ChatAIApp.isPremium(); no purchase can be made here, so it stays false. */
    public boolean premium;

    public final SkuConfig skuConfig;

    public final BillingDatabase database;

    public BillingManager(Builder builder, Application application, Object listener) {
        this.skuConfig = new SkuConfig(builder.subscriptionSkus, builder.inAppSkus, builder.consumableSkus);
        this.database = Room.inMemoryDatabaseBuilder(application, BillingDatabase.class).build();
    }

    public static BillingManager getInstance() {
        return instance;
    }

    /** Asks the store for the user's purchases again; the store finds none, so premium is unchanged. */
    public void queryPurchases() {
    }

    /** The store cannot be reached, so the purchase flow ends as cancelled. */
    public void launchPurchase(Activity activity, String sku, String offerKey, PurchaseListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public static final class Builder {
        public List<String> subscriptionSkus;
        public List<String> inAppSkus;
        public List<String> consumableSkus;
        public PrimaryKeyProcessor validProcessor;

        public Builder(Object context) {
        }
    }

    public static final class SkuConfig {
        public final List<String> subsSkuList;
        public final List<String> inAppSkuList;
        public final List<String> consumableSkuList;

        SkuConfig(List<String> subs, List<String> inApp, List<String> consumable) {
            this.subsSkuList = subs != null ? subs : new ArrayList<>();
            this.inAppSkuList = inApp != null ? inApp : new ArrayList<>();
            this.consumableSkuList = consumable != null ? consumable : new ArrayList<>();
        }
    }
}
