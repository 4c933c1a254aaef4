/*
 * Stand-in for the billing wrapper's query body of the AugmentedSkuDetails LiveData (see
 * BillingDatabase): reads the rows the query selects. Prices are stored as JSON per offer key.
 */
package base.billing.core.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import base.billing.core.AugmentedSkuDetails;
import base.billing.core.PriceDetails;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class AugmentedSkuDetailsLoader implements Callable<List<AugmentedSkuDetails>> {
    public final AugmentedSkuDetailsDaoImpl dao;
    public final RoomSQLiteQuery query;

    public AugmentedSkuDetailsLoader(AugmentedSkuDetailsDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<AugmentedSkuDetails> call() {
        List<AugmentedSkuDetails> result = new ArrayList<>();
        Cursor cursor = DBUtil.query(dao.db, query, false, null);
        try {
            int skuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int pricesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prices");
            while (cursor.moveToNext()) {
                AugmentedSkuDetails details = new AugmentedSkuDetails();
                details.sku = cursor.getString(skuIndex);
                details.type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                if (!cursor.isNull(pricesIndex)) {
                    Map<String, List<PriceDetails>> prices = new Gson().fromJson(cursor.getString(pricesIndex),
                            new TypeToken<Map<String, List<PriceDetails>>>() {}.getType());
                    if (prices != null) {
                        details.mPrices.putAll(prices);
                    }
                }
                result.add(details);
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
