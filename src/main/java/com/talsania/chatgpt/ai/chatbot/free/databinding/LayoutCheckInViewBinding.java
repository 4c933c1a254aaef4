/*
 * Holds a check-in cell's views for a layout that has no inflate or bind of its own. The
 * constructor takes the root and eight views from the caller and stores them as given. It then
 * looks up six more under the same root through required: the tick frame, gift, tick, check-in
 * day, day and day-order views. required throws, naming the first id it cannot find.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.talsania.chatgpt.ai.chatbot.free.R;

/**
 * Binding of layout_check_in_view (CheckInView inflates it into itself, so the root is the view).
 * CheckInView passes the coin and date views; the day label, gift and tick views that the check-in
 * dialog restyles are looked up in the same layout.
 */
public final class LayoutCheckInViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideLineBottom;

    @NonNull
    public final Guideline guideLineTop;

    @NonNull
    public final ImageView ivBgCoin;

    @NonNull
    public final ImageView ivCoinChecked;

    @NonNull
    public final TextView tvCoinNum;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final View vBg;

    @NonNull
    public final View vBgMask;

    @NonNull
    public final FrameLayout flTick;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivTick;

    @NonNull
    public final TextView tvCheckInDay;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvDayOrder;

    public LayoutCheckInViewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLineBottom,
                                    @NonNull Guideline guideLineTop, @NonNull ImageView ivBgCoin,
                                    @NonNull ImageView ivCoinChecked, @NonNull TextView tvCoinNum,
                                    @NonNull TextView tvDate, @NonNull View vBg, @NonNull View vBgMask) {
        this.rootView = rootView;
        this.guideLineBottom = guideLineBottom;
        this.guideLineTop = guideLineTop;
        this.ivBgCoin = ivBgCoin;
        this.ivCoinChecked = ivCoinChecked;
        this.tvCoinNum = tvCoinNum;
        this.tvDate = tvDate;
        this.vBg = vBg;
        this.vBgMask = vBgMask;
        // These lookups run after the given views are stored, and in this order, so a missing
        // fl_tick is reported before any other missing id; the constructor returns only when all
        // six are found.
        this.flTick = required(rootView, R.id.fl_tick);
        this.ivGift = required(rootView, R.id.iv_gift);
        this.ivTick = required(rootView, R.id.iv_tick);
        this.tvCheckInDay = required(rootView, R.id.tv_check_in_day);
        this.tvDay = required(rootView, R.id.tv_day);
        this.tvDayOrder = required(rootView, R.id.tv_day_order);
    }

    /**
     * T is inferred from the field being assigned, so a view of the wrong class under the id
     * throws ClassCastException at that assignment in the constructor.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
