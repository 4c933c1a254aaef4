/*
 * Stand-in for the billing wrapper's Room database (see BillingManager): it holds the
 * AugmentedSkuDetails table that BaseActivity observes. Nothing fills it here, since the store
 * cannot be reached.
 */
package base.billing.core.db;

import androidx.room.RoomDatabase;

public abstract class BillingDatabase extends RoomDatabase {
    public abstract AugmentedSkuDetailsDaoImpl skuDetailsDao();
}
