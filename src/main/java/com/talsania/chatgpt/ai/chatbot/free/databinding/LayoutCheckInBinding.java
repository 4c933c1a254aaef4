/*
 * Binds the daily check-in dialog layout: seven CheckInView day cells, a close icon, the collect
 * row and its label, the description and reward texts, and a bubble view. The inflate overloads
 * inflate R.layout.layout_check_in detached, optionally add it to a parent, and pass the root to
 * bind. bind looks each child up in a fixed order inside a labeled block. It returns a filled
 * binding when all thirteen are found and otherwise throws with the name of the first missing id.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.CheckInView;

/**
 * Binding for layout_check_in, the daily check-in dialog (CheckInDialog).
 */
public final class LayoutCheckInBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * checkInView1 to checkInView7 come from ids check_in_view_1 to check_in_view_7 in that order,
     * so field n matches id check_in_view_n.
     */
    @NonNull
    public final CheckInView checkInView1;

    @NonNull
    public final CheckInView checkInView2;

    @NonNull
    public final CheckInView checkInView3;

    @NonNull
    public final CheckInView checkInView4;

    @NonNull
    public final CheckInView checkInView5;

    @NonNull
    public final CheckInView checkInView6;

    @NonNull
    public final CheckInView checkInView7;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llCollect;

    @NonNull
    public final TextView tvCheckInDesc;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvRewardNum;

    /**
     * Typed as plain View, so bind accepts any view class under v_bubble.
     */
    @NonNull
    public final View vBubble;

    /**
     * Stores the given views without checking them; bind is the path that guarantees they are
     * non-null.
     */
    public LayoutCheckInBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckInView checkInView1, @NonNull CheckInView checkInView2,
            @NonNull CheckInView checkInView3, @NonNull CheckInView checkInView4,
            @NonNull CheckInView checkInView5, @NonNull CheckInView checkInView6,
            @NonNull CheckInView checkInView7, @NonNull ImageView ivClose,
            @NonNull LinearLayout llCollect, @NonNull TextView tvCheckInDesc,
            @NonNull TextView tvCollect, @NonNull TextView tvRewardNum, @NonNull View vBubble) {
        this.rootView = rootView;
        this.checkInView1 = checkInView1;
        this.checkInView2 = checkInView2;
        this.checkInView3 = checkInView3;
        this.checkInView4 = checkInView4;
        this.checkInView5 = checkInView5;
        this.checkInView6 = checkInView6;
        this.checkInView7 = checkInView7;
        this.ivClose = ivClose;
        this.llCollect = llCollect;
        this.tvCheckInDesc = tvCheckInDesc;
        this.tvCollect = tvCollect;
        this.tvRewardNum = tvRewardNum;
        this.vBubble = vBubble;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCheckInBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the result is unattached and the root gets no parent-generated layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Because attach is false, the layout root is returned rather than the parent; when
        // attachToParent is true the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.layout_check_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCheckInBinding bind(@NonNull View rootView) {
        // id is set before each lookup and not touched after a success, so at the throw it
        // identifies the lookup that failed.
        int id;
        // Any null lookup breaks out of this block, skipping the remaining lookups and the return.
        missingId: {
            id = R.id.check_in_view_1;
            // findViewById searches the root and its descendants, and the assignment casts the
            // result to CheckInView, so a different view class under this id throws
            // ClassCastException.
            CheckInView checkInView1 = rootView.findViewById(id);
            if (checkInView1 == null) {
                break missingId;
            }
            id = R.id.check_in_view_2;
            CheckInView checkInView2 = rootView.findViewById(id);
            if (checkInView2 == null) {
                break missingId;
            }
            id = R.id.check_in_view_3;
            CheckInView checkInView3 = rootView.findViewById(id);
            if (checkInView3 == null) {
                break missingId;
            }
            id = R.id.check_in_view_4;
            CheckInView checkInView4 = rootView.findViewById(id);
            if (checkInView4 == null) {
                break missingId;
            }
            id = R.id.check_in_view_5;
            CheckInView checkInView5 = rootView.findViewById(id);
            if (checkInView5 == null) {
                break missingId;
            }
            id = R.id.check_in_view_6;
            CheckInView checkInView6 = rootView.findViewById(id);
            if (checkInView6 == null) {
                break missingId;
            }
            id = R.id.check_in_view_7;
            CheckInView checkInView7 = rootView.findViewById(id);
            if (checkInView7 == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.ll_collect;
            LinearLayout llCollect = rootView.findViewById(id);
            if (llCollect == null) {
                break missingId;
            }
            id = R.id.tv_check_in_desc;
            TextView tvCheckInDesc = rootView.findViewById(id);
            if (tvCheckInDesc == null) {
                break missingId;
            }
            id = R.id.tv_collect;
            TextView tvCollect = rootView.findViewById(id);
            if (tvCollect == null) {
                break missingId;
            }
            id = R.id.tv_reward_num;
            TextView tvRewardNum = rootView.findViewById(id);
            if (tvRewardNum == null) {
                break missingId;
            }
            id = R.id.v_bubble;
            View vBubble = rootView.findViewById(id);
            if (vBubble == null) {
                break missingId;
            }
            // The cast requires the layout's top-level element to be a ConstraintLayout.
            return new LayoutCheckInBinding((ConstraintLayout) rootView, checkInView1,
                    checkInView2, checkInView3, checkInView4, checkInView5, checkInView6,
                    checkInView7, ivClose, llCollect, tvCheckInDesc, tvCollect, tvRewardNum,
                    vBubble);
        }
        // For example, if only check_in_view_4 is missing, views 1 to 3 are found, id equals
        // R.id.check_in_view_4 at the break, and the message ends with that id's resource name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
