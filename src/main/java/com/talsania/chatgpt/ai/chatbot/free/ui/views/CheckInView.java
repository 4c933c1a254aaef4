/*
 * Shows one day of a check-in reward: it inflates its layout into itself, looks up eight required
 * child views into a binding, then reads a coin reward and a days-left count from XML attributes
 * and writes them into two text views. The texts are set only in the constructor, so later changes
 * to either public field do not change what is shown. If any required child is absent,
 * construction fails with an exception naming the missing id.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutCheckInViewBinding;

public final class CheckInView extends ConstraintLayout {

    public final LayoutCheckInViewBinding binding;

    public int coinReward;

    /**
     * Defaults to 1, and the constructor overwrites it with the XML value or the same default.
     */
    public int daysLeft = 1;

    public CheckInView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflating with this view as root adds the layout's views as children here, so the
        // lookups below search this view's subtree.
        View view = ViewGroup.inflate(context, R.layout.layout_check_in_view, this);
        // Tracks the id being looked up so a missing view can be reported by name
        int missingId = R.id.guide_line_bottom;
        // Lookups run one at a time in a fixed order, with missingId updated before each, so the
        // exception reports the first id that is not found.
        Guideline guideLineBottom = view.findViewById(R.id.guide_line_bottom);
        if (guideLineBottom != null) {
            missingId = R.id.guide_line_top;
            Guideline guideLineTop = view.findViewById(R.id.guide_line_top);
            if (guideLineTop != null) {
                missingId = R.id.iv_bg_coin;
                ImageView ivBgCoin = view.findViewById(R.id.iv_bg_coin);
                if (ivBgCoin != null) {
                    missingId = R.id.iv_coin_checked;
                    ImageView ivCoinChecked = view.findViewById(R.id.iv_coin_checked);
                    if (ivCoinChecked != null) {
                        missingId = R.id.tv_coin_num;
                        TextView tvCoinNum = view.findViewById(R.id.tv_coin_num);
                        if (tvCoinNum != null) {
                            missingId = R.id.tv_date;
                            TextView tvDate = view.findViewById(R.id.tv_date);
                            if (tvDate != null) {
                                missingId = R.id.v_bg;
                                View vBg = view.findViewById(R.id.v_bg);
                                if (vBg != null) {
                                    missingId = R.id.v_bg_mask;
                                    View vBgMask = view.findViewById(R.id.v_bg_mask);
                                    if (vBgMask != null) {
                                        LayoutCheckInViewBinding bind = new LayoutCheckInViewBinding((ConstraintLayout) view,
                                                guideLineBottom, guideLineTop, ivBgCoin, ivCoinChecked, tvCoinNum, tvDate, vBg, vBgMask);
                                        this.binding = bind;
                                        // Indexes 1 and 0 refer to positions within the
                                        // CheckInView styleable; the defaults 2 and 1 apply when
                                        // an attribute is not set.
                                        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CheckInView);
                                        this.coinReward = obtainStyledAttributes.getInt(1, 2);
                                        this.daysLeft = obtainStyledAttributes.getInt(0, 1);
                                        // The typed array must be recycled after use and must not
                                        // be read afterwards.
                                        obtainStyledAttributes.recycle();
                                        // With the defaults, this shows "+2", and the line below
                                        // shows "D-1".
                                        tvCoinNum.setText("+" + this.coinReward);
                                        tvDate.setText("D-" + this.daysLeft);
                                        // Returning here skips the exception that follows the
                                        // nested checks.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The full resource name, such as package:id/tv_date, makes the missing view easy to find
        // in the layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
