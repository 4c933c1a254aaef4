/*
 * Subscription screen that shows weekly, monthly and yearly plan prices with a yearly discount,
 * marks which plan option is selected and starts a billing purchase for a given SKU. Each resume
 * runs updatePrices. It uses the loaded SKU details when all three plans have a price, computes
 * the discount from them and caches the strings in preferences; otherwise it falls back to cached
 * or built-in defaults. The final strings reach the views through a post to the main looper. The
 * launch source passed in the intent is kept in fromSource and decides how back is handled.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.coroutine.support.CoroutineUtils;

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;
import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.base.BaseActivity;
import com.talsania.chatgpt.ai.chatbot.free.bean.BillingStuff;
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivitySubscriptionBinding;
import app.chat.ui.listeners.SubscribeClickListener;
import app.chat.ui.listeners.SubscriptionBackListener;
import app.chat.ui.listeners.SubscriptionBillingClickListener;
import app.chat.ui.listeners.SubscriptionPremium2Listener;
import app.chat.ui.listeners.SubscriptionPremium3Listener;
import app.chat.ui.listeners.SubscriptionPremiumClickListener;
import app.chat.ui.listeners.SubscriptionPriceUpdater;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.PremiumOptionView;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.StatusBarView;
import base.billing.core.BillingManager;
import base.billing.core.AugmentedSkuDetails;
import base.billing.core.PriceDetails;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

/**
 * Extends BaseActivity, supplying the binding through createBinding and wiring listeners in
 * initView.
 */
public final class SubscriptionActivity extends BaseActivity {
    /**
     * The source used when the intent carries no EXTRA_FROM value.
     */
    public static final int DEFAULT_SOURCE = 0;
    /**
     * The intent extra key written by createIntent and read by initView; the two must stay the
     * same.
     */
    private static final String EXTRA_FROM = "FROM";
    /**
     * Set from the intent in initView and read by onBackPressed, so it holds DEFAULT_SOURCE until
     * initView has run.
     */
    public int fromSource;

    /**
     * Builds the launch intent with the caller's source stored under EXTRA_FROM, so initView can
     * restore it.
     */
    public static final Intent createIntent(Context context, int source) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra(EXTRA_FROM, source);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Only source 3 reports RESULT_OK to the caller before finishing; the return keeps the
        // base back handling from also running. Every other source takes the base behaviour.
        if (this.fromSource == 3) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Prices are refreshed on every resume, so SKU details that finished loading while the
        // screen was away show up when it returns.
        updatePrices();
    }

    @Override
    public ViewBinding createBinding() {
        // Same pattern as the splash binding: id is set before each lookup, so the exception below
        // names the first required view that is missing.
        View view = getLayoutInflater().inflate(R.layout.activity_subscription, null, false);
        int id = R.id.guideline_rights_start;
        Guideline guidelineRightsStart = view.findViewById(R.id.guideline_rights_start);
        if (guidelineRightsStart != null) {
            id = R.id.iv_close;
            ImageView ivClose = view.findViewById(R.id.iv_close);
            if (ivClose != null) {
                id = R.id.iv_rights_1;
                ImageView ivRights1 = view.findViewById(R.id.iv_rights_1);
                if (ivRights1 != null) {
                    id = R.id.iv_rights_2;
                    ImageView ivRights2 = view.findViewById(R.id.iv_rights_2);
                    if (ivRights2 != null) {
                        id = R.id.iv_rights_3;
                        ImageView ivRights3 = view.findViewById(R.id.iv_rights_3);
                        if (ivRights3 != null) {
                            id = R.id.iv_star;
                            ImageView ivStar = view.findViewById(R.id.iv_star);
                            if (ivStar != null) {
                                id = R.id.ll_continue;
                                LinearLayout llContinue = view.findViewById(R.id.ll_continue);
                                if (llContinue != null) {
                                    id = R.id.ll_tool_bar;
                                    LinearLayout llToolBar = view.findViewById(R.id.ll_tool_bar);
                                    if (llToolBar != null) {
                                        id = R.id.premium_1;
                                        PremiumOptionView premium1 = view.findViewById(R.id.premium_1);
                                        if (premium1 != null) {
                                            id = R.id.premium_2;
                                            PremiumOptionView premium2 = view.findViewById(R.id.premium_2);
                                            if (premium2 != null) {
                                                id = R.id.premium_3;
                                                PremiumOptionView premium3 = view.findViewById(R.id.premium_3);
                                                if (premium3 != null) {
                                                    id = R.id.space_bottom;
                                                    Space spaceBottom = view.findViewById(R.id.space_bottom);
                                                    if (spaceBottom != null) {
                                                        id = R.id.space_cancel_tips_bottom;
                                                        Space spaceCancelTipsBottom = view.findViewById(R.id.space_cancel_tips_bottom);
                                                        if (spaceCancelTipsBottom != null) {
                                                            id = R.id.space_card_top;
                                                            Space spaceCardTop = view.findViewById(R.id.space_card_top);
                                                            if (spaceCardTop != null) {
                                                                id = R.id.space_continue_left;
                                                                Space spaceContinueLeft = view.findViewById(R.id.space_continue_left);
                                                                if (spaceContinueLeft != null) {
                                                                    id = R.id.space_continue_right;
                                                                    Space spaceContinueRight = view.findViewById(R.id.space_continue_right);
                                                                    if (spaceContinueRight != null) {
                                                                        id = R.id.space_discount_top;
                                                                        Space spaceDiscountTop = view.findViewById(R.id.space_discount_top);
                                                                        if (spaceDiscountTop != null) {
                                                                            id = R.id.status_bar;
                                                                            StatusBarView statusBar = view.findViewById(R.id.status_bar);
                                                                            if (statusBar != null) {
                                                                                id = R.id.tv_cancel_tips;
                                                                                TextView tvCancelTips = view.findViewById(R.id.tv_cancel_tips);
                                                                                if (tvCancelTips != null) {
                                                                                    id = R.id.tv_discount;
                                                                                    TextView tvDiscount = view.findViewById(R.id.tv_discount);
                                                                                    if (tvDiscount != null) {
                                                                                        id = R.id.tv_restore;
                                                                                        TextView tvRestore = view.findViewById(R.id.tv_restore);
                                                                                        if (tvRestore != null) {
                                                                                            id = R.id.tv_rights_1;
                                                                                            TextView tvRights1 = view.findViewById(R.id.tv_rights_1);
                                                                                            if (tvRights1 != null) {
                                                                                                id = R.id.tv_rights_1_locate;
                                                                                                TextView tvRights1Locate = view.findViewById(R.id.tv_rights_1_locate);
                                                                                                if (tvRights1Locate != null) {
                                                                                                id = R.id.tv_rights_2;
                                                                                                TextView tvRights2 = view.findViewById(R.id.tv_rights_2);
                                                                                                if (tvRights2 != null) {
                                                                                                id = R.id.tv_rights_2_locate;
                                                                                                TextView tvRights2Locate = view.findViewById(R.id.tv_rights_2_locate);
                                                                                                if (tvRights2Locate != null) {
                                                                                                id = R.id.tv_rights_3;
                                                                                                TextView tvRights3 = view.findViewById(R.id.tv_rights_3);
                                                                                                if (tvRights3 != null) {
                                                                                                id = R.id.tv_rights_3_locate;
                                                                                                TextView tvRights3Locate = view.findViewById(R.id.tv_rights_3_locate);
                                                                                                if (tvRights3Locate != null) {
                                                                                                id = R.id.v_bg_cancel_tips;
                                                                                                View vBgCancelTips = view.findViewById(R.id.v_bg_cancel_tips);
                                                                                                if (vBgCancelTips != null) {
                                                                                                id = R.id.v_bg_top;
                                                                                                View vBgTop = view.findViewById(R.id.v_bg_top);
                                                                                                if (vBgTop != null) {
                                                                                                // Reached only when every lookup succeeded. The root
                                                                                                // is cast to NestedScrollView, so the layout root
                                                                                                // must be that type.
                                                                                                return new ActivitySubscriptionBinding((NestedScrollView) view,
                                                                                                        guidelineRightsStart, ivClose, ivRights1, ivRights2, ivRights3,
                                                                                                        ivStar, llContinue, llToolBar, premium1, premium2,
                                                                                                        premium3, spaceBottom, spaceCancelTipsBottom, spaceCardTop, spaceContinueLeft,
                                                                                                        spaceContinueRight, spaceDiscountTop, statusBar, tvCancelTips, tvDiscount,
                                                                                                        tvRestore, tvRights1, tvRights1Locate, tvRights2, tvRights2Locate,
                                                                                                        tvRights3, tvRights3Locate, vBgCancelTips, vBgTop);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the view whose lookup came back null. For example, a missing tv_restore stops
        // the chain there and is named in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        // Read before the listeners are attached, so back handling sees the real source from the
        // first click on. A missing extra gives DEFAULT_SOURCE, 0.
        this.fromSource = getIntent().getIntExtra(EXTRA_FROM, DEFAULT_SOURCE);
        ((ActivitySubscriptionBinding) getBinding()).ivClose.setOnClickListener(new SubscriptionBackListener(this));
        ((ActivitySubscriptionBinding) getBinding()).tvRestore.setOnClickListener(new SubscriptionBillingClickListener(this));
        ((ActivitySubscriptionBinding) getBinding()).llContinue.setOnClickListener(new SubscribeClickListener(this));
        ((ActivitySubscriptionBinding) getBinding()).premiumOption1.setOnClickListener(new SubscriptionPremiumClickListener(this));
        ((ActivitySubscriptionBinding) getBinding()).premiumOption2.setOnClickListener(new SubscriptionPremium2Listener(this));
        ((ActivitySubscriptionBinding) getBinding()).premiumOption3.setOnClickListener(new SubscriptionPremium3Listener(this));
    }

    /**
     * Always true for this screen.
     */
    @Override
    public boolean hasTranslucentStatusBar() {
        return true;
    }

    /**
     * A null argument does nothing. A non-null one with an empty mPrices map also launches
     * nothing, because the loop body never runs.
     */
    public final void purchaseSku(AugmentedSkuDetails augmentedSkuDetails) {
        if (augmentedSkuDetails != null) {
            try {
                // Only the first entry the map yields is used: its key goes to launchPurchase
                // together with the SKU.
                for (Map.Entry<String, List<PriceDetails>> purchase : augmentedSkuDetails.mPrices.entrySet()) {
                    purchase.getKey();
                    purchase.getValue();
                    // Each launch gets its own PurchaseCallback, and neither of its callbacks does
                    // anything.
                    BillingManager.getInstance().launchPurchase(this, augmentedSkuDetails.sku, purchase.getKey(), new PurchaseCallback());
                    // One tap starts one purchase flow, for the first offer.
                    break;
                }
            } catch (Exception e) {
                // Any exception thrown while reading the prices or starting the flow is only
                // printed, so a failed launch leaves the screen as it was.
                e.printStackTrace();
            }
        }
    }

    /**
     * Each option is marked selected only if it is the passed view; Intrinsics.areEqual handles
     * null. Passing premiumOption2 selects it and deselects the other two, while passing null or
     * another view deselects all three.
     */
    public final void selectPremiumOption(PremiumOptionView option) {
        ((ActivitySubscriptionBinding) getBinding()).premiumOption1.setOptionSelected(Intrinsics.areEqual(((ActivitySubscriptionBinding) getBinding()).premiumOption1, option));
        ((ActivitySubscriptionBinding) getBinding()).premiumOption2.setOptionSelected(Intrinsics.areEqual(((ActivitySubscriptionBinding) getBinding()).premiumOption2, option));
        ((ActivitySubscriptionBinding) getBinding()).premiumOption3.setOptionSelected(Intrinsics.areEqual(((ActivitySubscriptionBinding) getBinding()).premiumOption3, option));
    }

    /**
     * The first three entries of sSubSkuList are read as the weekly, monthly and yearly SKU ids,
     * and serve both as keys into the details map and as preference keys for cached prices.
     */
    public final void updatePrices() {
        String discount;
        String weeklyPrice;
        String monthlyPrice;
        String yearlyPrice;
        BillingStuff billingStuff = ChatAIApp.billingStuff;
        // An empty details map means no SKU details are loaded, so cached prices are shown. The
        // built-in defaults apply when nothing has been cached yet.
        if (billingStuff.mAugmentedSkuDetailsMap.size() == 0) {
            weeklyPrice = CoroutineUtils.getString(this, billingStuff.sSubSkuList.get(0), "$1.99");
            monthlyPrice = CoroutineUtils.getString(this, billingStuff.sSubSkuList.get(1), "$4.99");
            yearlyPrice = CoroutineUtils.getString(this, billingStuff.sSubSkuList.get(2), "$49.99");
            // The discount text is cached under its own fixed key, with 30% as the default.
            discount = CoroutineUtils.getString(this, "DISCOUNT_PERCENT", "30%");
        } else {
            // get returns null for a plan whose details are missing, and the null checks below
            // leave that plan's price empty.
            AugmentedSkuDetails weeklySkuDetails = billingStuff.mAugmentedSkuDetailsMap.get(billingStuff.sSubSkuList.get(0));
            AugmentedSkuDetails monthlySkuDetails = billingStuff.mAugmentedSkuDetailsMap.get(billingStuff.sSubSkuList.get(1));
            AugmentedSkuDetails yearlySkuDetails = billingStuff.mAugmentedSkuDetailsMap.get(billingStuff.sSubSkuList.get(2));
            // Empty strings and -1 micros serve as markers for "not found". If any one of them
            // survives the loops, the check below falls back to cached values.
            weeklyPrice = "";
            monthlyPrice = "";
            yearlyPrice = "";
            long weeklyMicros = -1;
            long monthlyMicros = -1;
            long yearlyMicros = -1;
            // Each iteration overwrites the pair, so the last PriceDetails visited across all
            // offers sets both. With one offer holding one price, that is simply that price.
            if (weeklySkuDetails != null) {
                for (Map.Entry<String, List<PriceDetails>> entry : weeklySkuDetails.mPrices.entrySet()) {
                    for (PriceDetails priceDetails : entry.getValue()) {
                        weeklyPrice = priceDetails.formattedPrice;
                        weeklyMicros = priceDetails.priceAmountMicros;
                    }
                }
            }
            if (monthlySkuDetails != null) {
                for (Map.Entry<String, List<PriceDetails>> entry : monthlySkuDetails.mPrices.entrySet()) {
                    for (PriceDetails priceDetails : entry.getValue()) {
                        monthlyPrice = priceDetails.formattedPrice;
                        monthlyMicros = priceDetails.priceAmountMicros;
                    }
                }
            }
            if (yearlySkuDetails != null) {
                for (Map.Entry<String, List<PriceDetails>> entry : yearlySkuDetails.mPrices.entrySet()) {
                    for (PriceDetails priceDetails : entry.getValue()) {
                        yearlyPrice = priceDetails.formattedPrice;
                        yearlyMicros = priceDetails.priceAmountMicros;
                    }
                }
            }
            // A single missing or empty plan makes all four values fall back together, so computed
            // and cached prices are never mixed on screen.
            if (TextUtils.isEmpty(weeklyPrice) || TextUtils.isEmpty(monthlyPrice) || TextUtils.isEmpty(yearlyPrice) || weeklyMicros == -1 || monthlyMicros == -1 || yearlyMicros == -1) {
                weeklyPrice = CoroutineUtils.getString(this, billingStuff.sSubSkuList.get(0), "$1.99");
                monthlyPrice = CoroutineUtils.getString(this, billingStuff.sSubSkuList.get(1), "$4.99");
                yearlyPrice = CoroutineUtils.getString(this, billingStuff.sSubSkuList.get(2), "$49.99");
                discount = CoroutineUtils.getString(this, "DISCOUNT_PERCENT", "30%");
            } else {
                // Savings of the yearly plan over 52 weekly payments, rounded half up
                long weeklyPerYear = 52 * weeklyMicros;
                // Holds one hundred times the yearly saving in micros, so the next division yields
                // a whole percent.
                long savedPercent = (weeklyPerYear - yearlyMicros) * 100;
                // Worked example: weekly 1,990,000 micros gives weeklyPerYear 103,480,000. With
                // yearly at 49,990,000 micros, savedPercent is 5,349,000,000 and the division
                // gives 51.69, which truncates to 51. A weeklyMicros of 0 would make this long
                // division throw ArithmeticException.
                int weekAmount = (int) (savedPercent / weeklyPerYear);
                // The float quotient minus the truncated part is the remainder fraction. In the
                // example it is 0.69, which is not below 0.5, so the shown value rounds up to 52.
                // If the yearly price exceeds 52 weeks, the values go negative and truncation
                // moves toward zero.
                if (savedPercent * 1.0F / weeklyPerYear - weekAmount < 0.5) {
                    // The integer is formatted through the discount_percentage string resource, so
                    // the final text depends on that resource.
                    discount = getString(R.string.discount_percentage, new Object[]{Integer.valueOf(weekAmount)});
                } else {
                    // Rounded up by one when the fraction is 0.5 or more.
                    discount = getString(R.string.discount_percentage, new Object[]{Integer.valueOf(weekAmount + 1)});
                }
                // Fresh values are cached under the same keys the fallback branches read, so later
                // visits without loaded details show them.
                // commit writes synchronously, so the values are stored before the update is
                // posted.
                CoroutineUtils.editPrefs(this).putString(billingStuff.sSubSkuList.get(0), weeklyPrice).commit();
                CoroutineUtils.editPrefs(this).putString(billingStuff.sSubSkuList.get(1), monthlyPrice).commit();
                CoroutineUtils.editPrefs(this).putString(billingStuff.sSubSkuList.get(2), yearlyPrice).commit();
                CoroutineUtils.editPrefs(this).putString("DISCOUNT_PERCENT", discount).commit();
            }
        }
        // Every branch ends here with all four strings set. The updater runs on the main looper
        // after this method returns, even when it is called from onResume on the main thread.
        new Handler(Looper.getMainLooper()).post(new SubscriptionPriceUpdater(this, weeklyPrice, monthlyPrice, yearlyPrice, discount));
    }
}
