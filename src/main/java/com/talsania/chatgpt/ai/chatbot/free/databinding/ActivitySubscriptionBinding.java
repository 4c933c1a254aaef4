/*
 * Keeps typed references into the subscription screen, whose root is a NestedScrollView, so
 * getRoot returns the scroll view rather than a ConstraintLayout. Of thirty constructor arguments
 * it stores ten: a close icon, a continue row, three premium options, restore and discount texts,
 * and two background views.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talsania.chatgpt.ai.chatbot.free.ui.views.PremiumOptionView;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.StatusBarView;

public final class ActivitySubscriptionBinding implements ViewBinding {
    @NonNull
    public final View vBgTop;
    @NonNull
    public final View vBgCancelTips;
    @NonNull
    public final LinearLayout llContinue;
    @NonNull
    public final NestedScrollView root;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final PremiumOptionView premiumOption1;
    @NonNull
    public final PremiumOptionView premiumOption2;
    @NonNull
    public final PremiumOptionView premiumOption3;
    @NonNull
    public final TextView tvRestore;
    @NonNull
    public final TextView tvDiscount;

    /**
     * Parameters are positional. premium1, premium2 and premium3 map straight to premiumOption1 to
     * premiumOption3, so swapping arguments of the same type compiles and swaps fields. The
     * guideline, the rights icons and texts, the star, the toolbar, every Space, the status bar
     * and tvCancelTips are accepted but not stored.
     */
    public ActivitySubscriptionBinding(@NonNull NestedScrollView nestedScrollView, @NonNull Guideline guidelineRightsStart, @NonNull ImageView ivClose, @NonNull ImageView ivRights1, @NonNull ImageView ivRights2, @NonNull ImageView ivRights3, @NonNull ImageView ivStar, @NonNull LinearLayout llContinue, @NonNull LinearLayout llToolBar, @NonNull PremiumOptionView premium1, @NonNull PremiumOptionView premium2, @NonNull PremiumOptionView premium3, @NonNull Space spaceBottom, @NonNull Space spaceCancelTipsBottom, @NonNull Space spaceCardTop, @NonNull Space spaceContinueLeft, @NonNull Space spaceContinueRight, @NonNull Space spaceDiscountTop, @NonNull StatusBarView statusBar, @NonNull TextView tvCancelTips, @NonNull TextView tvDiscount, @NonNull TextView tvRestore, @NonNull TextView tvRights1, @NonNull TextView tvRights1Locate, @NonNull TextView tvRights2, @NonNull TextView tvRights2Locate, @NonNull TextView tvRights3, @NonNull TextView tvRights3Locate, @NonNull View vBgCancelTips, @NonNull View vBgTop) {
        this.root = nestedScrollView;
        this.ivClose = ivClose;
        this.llContinue = llContinue;
        this.premiumOption1 = premium1;
        this.premiumOption2 = premium2;
        this.premiumOption3 = premium3;
        this.tvDiscount = tvDiscount;
        this.tvRestore = tvRestore;
        this.vBgCancelTips = vBgCancelTips;
        this.vBgTop = vBgTop;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
