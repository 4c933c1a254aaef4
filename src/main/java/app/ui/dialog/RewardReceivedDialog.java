/*
 * Shows a reward notice with the granted amount as "+N", a view-reward action and a close button.
 * The caller sets rewardCount and listener before showing the dialog. onCreate inflates the
 * layout, checks every required view, sizes the window to 7/9 of the screen width over a
 * transparent background, and wires both buttons. Each button first calls the matching listener
 * method when a listener is set, then dismisses the dialog. Back presses and outside touches
 * cannot cancel it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutDialogRewardReceivedBinding;

import app.coroutine.support.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

public final class RewardReceivedDialog extends Dialog {
    public LayoutDialogRewardReceivedBinding binding;
    /**
     * Optional; when it is null, both buttons still dismiss the dialog without a callback.
     */
    public RewardDialogListener listener;
    /**
     * Read once in onCreate, so set it before the dialog is first shown; later changes do not
     * update the counter text.
     */
    public int rewardCount;

    public interface RewardDialogListener {
        void onConfirm();
        void onClose();
    }

    public RewardReceivedDialog(Context context, int themeResId, int defaultsMask) {
        // Bit 2 of the mask selects the default theme (0) instead of themeResId.
        super(context, (defaultsMask & 2) != 0 ? 0 : themeResId);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Mask 2 selects theme id 0, which gives the default dialog theme for this context.
     */
    public RewardReceivedDialog(Context context) {
        this(context, 0, 2);
    }

    /**
     * Called from the view-reward button's lambda; onConfirm runs before dismiss(), so the dialog
     * is still showing when the callback starts.
     */
    public static void onConfirmClicked(RewardReceivedDialog dialog, View v) {
        RewardDialogListener rewardDialogListener = dialog.listener;
        if (rewardDialogListener != null) {
            rewardDialogListener.onConfirm();
        }
        dialog.dismiss();
    }

    /**
     * Follows the same order as onConfirmClicked, with onClose first and then dismiss(); a null
     * listener skips only the callback.
     */
    public static void onCloseClicked(RewardReceivedDialog dialog, View v) {
        RewardDialogListener rewardDialogListener = dialog.listener;
        if (rewardDialogListener != null) {
            rewardDialogListener.onClose();
        }
        dialog.dismiss();
    }

    /**
     * Delegates to Dialog.dismiss(), and both button paths end here.
     */
    @Override 
    public void dismiss() {
        super.dismiss();
    }

    @Override 
    public void onCreate(Bundle bundle) {
        LayoutDialogRewardReceivedBinding inflate;
        super.onCreate(bundle);
        // FEATURE_NO_TITLE must be requested before setContentView, or the
        // platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent; the root goes to setContentView below, and its width is then
        // forced through the window attributes.
        View root = getLayoutInflater().inflate(R.layout.layout_dialog_reward_received, null, false);
        ImageView ivBgTop = root.findViewById(R.id.iv_bg_top);
        // A missing id ends onCreate with a NullPointerException that carries the resource name,
        // so removing any of these ids from the layout fails when the dialog is first shown.
        if (ivBgTop == null) throw missingView(root, R.id.iv_bg_top);
        ImageView ivClose = root.findViewById(R.id.iv_close);
        if (ivClose == null) throw missingView(root, R.id.iv_close);
        ImageView ivLabelBottom = root.findViewById(R.id.iv_label_bottom);
        if (ivLabelBottom == null) throw missingView(root, R.id.iv_label_bottom);
        ImageView ivLabelProjection = root.findViewById(R.id.iv_label_projection);
        if (ivLabelProjection == null) throw missingView(root, R.id.iv_label_projection);
        ImageView ivLabelTop = root.findViewById(R.id.iv_label_top);
        if (ivLabelTop == null) throw missingView(root, R.id.iv_label_top);
        ImageView ivSliceLeft = root.findViewById(R.id.iv_slice_left);
        if (ivSliceLeft == null) throw missingView(root, R.id.iv_slice_left);
        ImageView ivSliceRight = root.findViewById(R.id.iv_slice_right);
        if (ivSliceRight == null) throw missingView(root, R.id.iv_slice_right);
        ImageView ivStar = root.findViewById(R.id.iv_star);
        if (ivStar == null) throw missingView(root, R.id.iv_star);
        Space spaceBottom = root.findViewById(R.id.space_bottom);
        if (spaceBottom == null) throw missingView(root, R.id.space_bottom);
        Space spaceGapTopAndBottom = root.findViewById(R.id.space_gap_top_and_bottom);
        if (spaceGapTopAndBottom == null) throw missingView(root, R.id.space_gap_top_and_bottom);
        Space spacePaddingLeft = root.findViewById(R.id.space_padding_left);
        if (spacePaddingLeft == null) throw missingView(root, R.id.space_padding_left);
        Space spacePaddingRight = root.findViewById(R.id.space_padding_right);
        if (spacePaddingRight == null) throw missingView(root, R.id.space_padding_right);
        TextView tvAskTimes = root.findViewById(R.id.tv_ask_times);
        if (tvAskTimes == null) throw missingView(root, R.id.tv_ask_times);
        TextView tvInvitationSuc = root.findViewById(R.id.tv_invitation_suc);
        if (tvInvitationSuc == null) throw missingView(root, R.id.tv_invitation_suc);
        TextView tvRewardCounter = root.findViewById(R.id.tv_reward_counter);
        if (tvRewardCounter == null) throw missingView(root, R.id.tv_reward_counter);
        TextView tvTips = root.findViewById(R.id.tv_tips);
        if (tvTips == null) throw missingView(root, R.id.tv_tips);
        TextView tvTitle1 = root.findViewById(R.id.tv_title_1);
        if (tvTitle1 == null) throw missingView(root, R.id.tv_title_1);
        TextView tvTitle2 = root.findViewById(R.id.tv_title_2);
        if (tvTitle2 == null) throw missingView(root, R.id.tv_title_2);
        TextView tvViewReward = root.findViewById(R.id.tv_view_reward);
        if (tvViewReward == null) throw missingView(root, R.id.tv_view_reward);
        View vBgBottom = root.findViewById(R.id.v_bg_bottom);
        if (vBgBottom == null) throw missingView(root, R.id.v_bg_bottom);
        // Requires the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        inflate = new LayoutDialogRewardReceivedBinding(rootLayout,
                ivBgTop, ivClose, ivLabelBottom, ivLabelProjection, ivLabelTop,
                ivSliceLeft, ivSliceRight, ivStar, spaceBottom, spaceGapTopAndBottom,
                spacePaddingLeft, spacePaddingRight, tvAskTimes, tvInvitationSuc, tvRewardCounter,
                tvTips, tvTitle1, tvTitle2, tvViewReward, vBgBottom);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        setContentView(rootLayout);
        // Neither back press nor an outside touch closes the dialog, which leaves the two buttons
        // as the user's way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // getWindow() can return null, in which case size and background stay as the theme sets
        // them.
        if (window != null) {
            Window window2 = window;
            WindowManager.LayoutParams attributes = window2.getAttributes();
            if (attributes != null) {
                // Width is 7/9 of the screen width; for example, 900 gives 700. Height
                // keeps the theme's value.
                attributes.width = (int) (CoroutineUtils.getScreenWidth(window2.getContext()) * 0.7777778f);
            }
            window2.setAttributes(attributes);
            // A transparent window background lets the layout's own shapes show at the edges in
            // place of the theme's window background.
            window2.setBackgroundDrawable(ResourcesCompat.getDrawable(window2.getContext().getResources(), android.R.color.transparent, null));
        }
        LayoutDialogRewardReceivedBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // For example, rewardCount 5 shows "+5", and the default 0 shows "+0".
        binding.tvRewardCounter.setText(new StringBuilder().append('+').append(this.rewardCount).toString());
        LayoutDialogRewardReceivedBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Both click lambdas capture this dialog and pass it to the static handlers above.
        binding2.tvViewReward.setOnClickListener(view -> onConfirmClicked(this, view));
        LayoutDialogRewardReceivedBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding3.ivClose.setOnClickListener(view -> onCloseClicked(this, view));
    }

    /**
     * Builds the exception thrown for a missing view, naming it through getResourceName on the
     * numeric id.
     */
    private static NullPointerException missingView(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
