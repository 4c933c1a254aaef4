/*
 * Base class whose constructor wraps AdUnitIds.firstAdUnits, with no placement, into the adIds
 * field.
 */
package app.ads;

import app.ads.units.AdUnitIds;

import java.util.HashMap;

public abstract class AdUnitHolder<AdUnitType> {

    public final AdIdWrapper adIds;

    public AdUnitHolder() {
        new HashMap<>();
        adIds = new AdIdWrapper(AdUnitIds.firstAdUnits, null);
    }
}
