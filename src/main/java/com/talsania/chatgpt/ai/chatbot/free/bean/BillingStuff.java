/*
 * Holds billing data shared across the app: a map of SKU details, which BaseActivity checks for
 * emptiness, and the fixed subscription SKU ids.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean;

import android.util.ArrayMap;

import base.billing.core.AugmentedSkuDetails;

import java.util.Arrays;
import java.util.List;

public class BillingStuff {
    public final String sPrimaryKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    public static final String DISCOUNT_PERCENT = "DISCOUNT_PERCENT";

    public final ArrayMap<String, AugmentedSkuDetails> mAugmentedSkuDetailsMap = new ArrayMap<>();
    /**
     * Arrays.asList gives a fixed-size list, so add or remove calls throw.
     */
    public final List<String> sSubSkuList = Arrays.asList("premium_weekly", "premium_monthly", "premium_yearly");

}
