/*
 * Collects the views of the invitation screen into one object with a typed field per view. It does
 * no lookups of its own: the public constructor only stores what it is given, and getRoot returns
 * the ConstraintLayout at the top of the tree. The arguments are positional and many share a type,
 * so a caller that passes them in the wrong order gets views in the wrong fields with no error.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.ShareItemView;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.StatusBarView;

/**
 * View binding for R.layout.activity_invitation. InvitationActivity.createBinding looks up every
 * view by id and passes them here in alphabetical order of id; each field is named after its id.
 */
public final class ActivityInvitationBinding implements ViewBinding {
    /**
     * getRoot returns this field typed only as View, so code that needs ConstraintLayout methods
     * on the root uses this field instead.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * A ConstraintLayout Barrier sits at the outermost edge of the views it references, and other
     * views can be constrained to it; it draws nothing itself.
     */
    @NonNull
    public final Barrier barrier1;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ConstraintLayout clContent1;
    @NonNull
    public final ConstraintLayout clContent2;
    /**
     * The digit in a numbered field such as ivAdd1 comes from its id; the binding does not link
     * numbered views to one another.
     */
    @NonNull
    public final ImageView ivAdd1;
    @NonNull
    public final ImageView ivAdd2;
    @NonNull
    public final ImageView ivAdd3;
    @NonNull
    public final ImageView ivAskTime10;
    @NonNull
    public final ImageView ivAskTime30;
    @NonNull
    public final ImageView ivAskTime60;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivIndex1;
    @NonNull
    public final ImageView ivIndex2;
    @NonNull
    public final ImageView ivIndicator1;
    @NonNull
    public final ImageView ivIndicator2;
    @NonNull
    public final ImageView ivIndicator3;
    @NonNull
    public final ImageView ivInvitationHistory;
    @NonNull
    public final ImageView ivInviteFreeCount;
    @NonNull
    public final ImageView ivSeal;
    @NonNull
    public final LinearLayout llAskTimes;
    @NonNull
    public final LinearLayout llInviteVia;
    @NonNull
    public final LinearLayout llToolBar;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * The eight share fields all have the app's ShareItemView type, so only the constructor
     * position tells them apart when they are passed in.
     */
    @NonNull
    public final ShareItemView shareFacebook;
    @NonNull
    public final ShareItemView shareIns;
    @NonNull
    public final ShareItemView shareMessenger;
    @NonNull
    public final ShareItemView shareMore;
    @NonNull
    public final ShareItemView shareTelegram;
    @NonNull
    public final ShareItemView shareTiktok;
    @NonNull
    public final ShareItemView shareWhatsApp;
    @NonNull
    public final ShareItemView shareX;
    /**
     * Space views draw nothing; they only reserve room in the layout.
     */
    @NonNull
    public final Space spaceGap1;
    @NonNull
    public final Space spaceGap2;
    @NonNull
    public final Space spaceProgressBottom;
    @NonNull
    public final StatusBarView statusBar;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvIndicator1;
    @NonNull
    public final TextView tvIndicator2;
    @NonNull
    public final TextView tvIndicator3;
    @NonNull
    public final TextView tvInvite;
    @NonNull
    public final TextView tvInviteRewardTips;
    @NonNull
    public final TextView tvInviteTitle;
    @NonNull
    public final TextView tvLink;
    @NonNull
    public final TextView tvLinkUrl;
    @NonNull
    public final TextView tvShareTo;
    /**
     * Typed as plain View, so only the base View API is available through these four fields.
     */
    @NonNull
    public final View vBgEarnAskTimesContent;
    @NonNull
    public final View vDashLine;
    @NonNull
    public final View vLine1;
    @NonNull
    public final View vLine2;

    public ActivityInvitationBinding(@NonNull ConstraintLayout root,
            @NonNull Barrier barrier1,
            @NonNull MaterialCardView cardView,
            @NonNull ConstraintLayout clContent1,
            @NonNull ConstraintLayout clContent2,
            @NonNull ImageView ivAdd1,
            @NonNull ImageView ivAdd2,
            @NonNull ImageView ivAdd3,
            @NonNull ImageView ivAskTime10,
            @NonNull ImageView ivAskTime30,
            @NonNull ImageView ivAskTime60,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivBg,
            @NonNull ImageView ivIndex1,
            @NonNull ImageView ivIndex2,
            @NonNull ImageView ivIndicator1,
            @NonNull ImageView ivIndicator2,
            @NonNull ImageView ivIndicator3,
            @NonNull ImageView ivInvitationHistory,
            @NonNull ImageView ivInviteFreeCount,
            @NonNull ImageView ivSeal,
            @NonNull LinearLayout llAskTimes,
            @NonNull LinearLayout llInviteVia,
            @NonNull LinearLayout llToolBar,
            @NonNull NestedScrollView scrollView,
            @NonNull ShareItemView shareFacebook,
            @NonNull ShareItemView shareIns,
            @NonNull ShareItemView shareMessenger,
            @NonNull ShareItemView shareMore,
            @NonNull ShareItemView shareTelegram,
            @NonNull ShareItemView shareTiktok,
            @NonNull ShareItemView shareWhatsApp,
            @NonNull ShareItemView shareX,
            @NonNull Space spaceGap1,
            @NonNull Space spaceGap2,
            @NonNull Space spaceProgressBottom,
            @NonNull StatusBarView statusBar,
            @NonNull TextView tvCopy,
            @NonNull TextView tvIndicator1,
            @NonNull TextView tvIndicator2,
            @NonNull TextView tvIndicator3,
            @NonNull TextView tvInvite,
            @NonNull TextView tvInviteRewardTips,
            @NonNull TextView tvInviteTitle,
            @NonNull TextView tvLink,
            @NonNull TextView tvLinkUrl,
            @NonNull TextView tvShareTo,
            @NonNull View vBgEarnAskTimesContent,
            @NonNull View vDashLine,
            @NonNull View vLine1,
            @NonNull View vLine2) {
        // Every field is final and set only here, so a binding always points at the same views; a
        // new view tree needs a new binding.
        this.root = root;
        this.barrier1 = barrier1;
        this.cardView = cardView;
        this.clContent1 = clContent1;
        this.clContent2 = clContent2;
        this.ivAdd1 = ivAdd1;
        this.ivAdd2 = ivAdd2;
        this.ivAdd3 = ivAdd3;
        this.ivAskTime10 = ivAskTime10;
        this.ivAskTime30 = ivAskTime30;
        this.ivAskTime60 = ivAskTime60;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivIndex1 = ivIndex1;
        this.ivIndex2 = ivIndex2;
        this.ivIndicator1 = ivIndicator1;
        this.ivIndicator2 = ivIndicator2;
        this.ivIndicator3 = ivIndicator3;
        this.ivInvitationHistory = ivInvitationHistory;
        this.ivInviteFreeCount = ivInviteFreeCount;
        this.ivSeal = ivSeal;
        this.llAskTimes = llAskTimes;
        this.llInviteVia = llInviteVia;
        this.llToolBar = llToolBar;
        this.scrollView = scrollView;
        this.shareFacebook = shareFacebook;
        this.shareIns = shareIns;
        this.shareMessenger = shareMessenger;
        this.shareMore = shareMore;
        this.shareTelegram = shareTelegram;
        this.shareTiktok = shareTiktok;
        this.shareWhatsApp = shareWhatsApp;
        this.shareX = shareX;
        this.spaceGap1 = spaceGap1;
        this.spaceGap2 = spaceGap2;
        this.spaceProgressBottom = spaceProgressBottom;
        this.statusBar = statusBar;
        this.tvCopy = tvCopy;
        this.tvIndicator1 = tvIndicator1;
        this.tvIndicator2 = tvIndicator2;
        this.tvIndicator3 = tvIndicator3;
        this.tvInvite = tvInvite;
        this.tvInviteRewardTips = tvInviteRewardTips;
        this.tvInviteTitle = tvInviteTitle;
        this.tvLink = tvLink;
        this.tvLinkUrl = tvLinkUrl;
        this.tvShareTo = tvShareTo;
        this.vBgEarnAskTimesContent = vBgEarnAskTimesContent;
        this.vDashLine = vDashLine;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
    }

    /**
     * Declared as View to match ViewBinding; the same object is available typed as
     * ConstraintLayout through the root field.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
