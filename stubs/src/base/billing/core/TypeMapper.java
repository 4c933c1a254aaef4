/*
 * Stand-in for the billing wrapper's map function that keeps the SKU rows of one type ("subs").
 */
package base.billing.core;

import androidx.arch.core.util.Function;

import java.util.ArrayList;
import java.util.List;

public final class TypeMapper implements Function<List<AugmentedSkuDetails>, List<AugmentedSkuDetails>> {
    public final String type;

    public TypeMapper(String type) {
        this.type = type;
    }

    @Override
    public List<AugmentedSkuDetails> apply(List<AugmentedSkuDetails> input) {
        List<AugmentedSkuDetails> result = new ArrayList<>();
        if (input != null) {
            for (AugmentedSkuDetails details : input) {
                if (type.equals(details.type)) {
                    result.add(details);
                }
            }
        }
        return result;
    }
}
