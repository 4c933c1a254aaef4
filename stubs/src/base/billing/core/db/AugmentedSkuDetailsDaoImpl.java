/*
 * Stand-in for the billing wrapper's Room DAO of the AugmentedSkuDetails table (see BillingDatabase).
 */
package base.billing.core.db;

import androidx.room.RoomDatabase;

public final class AugmentedSkuDetailsDaoImpl {
    public final RoomDatabase db;

    public AugmentedSkuDetailsDaoImpl(RoomDatabase db) {
        this.db = db;
    }
}
