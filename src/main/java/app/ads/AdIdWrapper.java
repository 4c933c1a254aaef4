/*
 * Pairs an AdUnit with a placement string and gives the pair value semantics. Two wrappers are
 * equal, and hash alike, when both parts match, and either part may be null.
 */
package app.ads;

import app.ads.appopen.AdUnit;

import java.util.Objects;

public final class AdIdWrapper {
    public final AdUnit adIds;

    public final String placement;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdIdWrapper)) {
            return false;
        }
        AdIdWrapper adIdWrapper = (AdIdWrapper) other;

        // Objects.equals counts two nulls as equal and otherwise defers to AdUnit.equals.
        if (!Objects.equals(adIds, adIdWrapper.adIds)) {
            return false;
        }
        if (!Objects.equals(placement, adIdWrapper.placement)) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        AdUnit adIds = this.adIds;

        int hashCode = adIds == null ? 0 : adIds.hashCode();
        int placement = this.placement == null ? 0 : this.placement.hashCode();
        // A null part counts as 0, so an AdUnit hashing to 5 with a null placement gives 5 * 31 +
        // 0 = 155.
        int res = (hashCode * 31) + placement;

        return res;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AdIdWrapper(adIds=");
        builder.append(this.adIds);
        builder.append(", placement=");
        builder.append(this.placement);
        builder.append(')');
        return builder.toString();
    }

    public AdIdWrapper(AdUnit adIds, String placement) {
        this.adIds = adIds;
        this.placement = placement;
    }
}
