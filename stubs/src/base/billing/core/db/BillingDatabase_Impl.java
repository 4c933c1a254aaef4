/*
 * Stand-in for the Room-generated implementation of the billing wrapper's database (see
 * BillingDatabase). Room.databaseBuilder finds it by its _Impl name.
 */
package base.billing.core.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Creates the AugmentedSkuDetails table on first open and lazily builds one shared DAO; unlike
 * Room's generated code, it stores and checks no schema identity hash.
 */
public final class BillingDatabase_Impl extends BillingDatabase {
    private volatile AugmentedSkuDetailsDaoImpl skuDetailsDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`sku` TEXT NOT NULL, `type` TEXT, "
                        + "`prices` TEXT, PRIMARY KEY(`sku`))");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                internalInitInvalidationTracker(db);
            }
        };
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "AugmentedSkuDetails");
    }

    @Override
    public void clearAllTables() {
        // Unlike Room, this has no main-thread assertion and no transaction.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `AugmentedSkuDetails`");
    }

    @Override
    public AugmentedSkuDetailsDaoImpl skuDetailsDao() {
        if (skuDetailsDao == null) {
            synchronized (this) {
                if (skuDetailsDao == null) {
                    skuDetailsDao = new AugmentedSkuDetailsDaoImpl(this);
                }
            }
        }
        return skuDetailsDao;
    }
}
