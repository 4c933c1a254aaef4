/*
 * A reward prompt with a reward button and a close icon, built on a hand-bound layout. onCreate
 * inflates the layout, looks up each required view, keeps them in a binding, sizes the window to
 * about 7/9 of the screen and wires the two clicks. Each click first calls the optional
 * RewardCallback, then dismisses the dialog. Back presses and outside touches don't close it.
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
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutDialogGetRewardBinding;

public final class RewardDialog extends Dialog {
    public LayoutDialogGetRewardBinding binding;
    public RewardCallback callback;

    /**
     * Bit 2 of {@code defaultsMask} selects the default theme instead of {@code themeResId}.
     */
    public RewardDialog(Context context, int themeResId, int defaultsMask) {
        // Example: a mask of 2 or 3 gives theme 0, the default dialog theme; a mask of 0 or 1
        // passes themeResId through.
        super(context, (defaultsMask & 2) != 0 ? 0 : themeResId);
    }

    public RewardDialog(Context context) {
        // Mask 2 means this constructor always uses the default theme, so the theme argument of 0
        // has no effect.
        this(context, 0, 2);
    }

    public static void onCloseClick(RewardDialog dialog, View v) {
        // The callback runs before dismiss, while the dialog is still showing; with no callback
        // the click just closes it.
        RewardCallback callback = dialog.callback;
        if (callback != null) {
            callback.onClose();
        }
        dialog.dismiss();
    }

    public static void onRewardClick(RewardDialog dialog, View v) {
        // Same order as closing: onReward first, then dismiss.
        RewardCallback callback = dialog.callback;
        if (callback != null) {
            callback.onReward();
        }
        dialog.dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since window features can't be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_get_reward, null, false);
        // Bind the layout's views; the first missing one is reported
        int missingId = R.id.iv_bg;
        // missingId is updated just before each lookup, so a null result leaves the id of the view
        // that failed.
        ImageView ivBg = (ImageView) view.findViewById(R.id.iv_bg);
        if (ivBg != null) {
            missingId = R.id.iv_bg_center;
            ImageView ivBgCenter = (ImageView) view.findViewById(R.id.iv_bg_center);
            if (ivBgCenter != null) {
                missingId = R.id.iv_bg_top_left;
                ImageView ivBgTopLeft = (ImageView) view.findViewById(R.id.iv_bg_top_left);
                if (ivBgTopLeft != null) {
                    missingId = R.id.iv_close;
                    ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
                    if (ivClose != null) {
                        missingId = R.id.space_top;
                        Space spaceTop = (Space) view.findViewById(R.id.space_top);
                        if (spaceTop != null) {
                            missingId = R.id.tv_get_reward;
                            TextView tvGetReward = (TextView) view.findViewById(R.id.tv_get_reward);
                            if (tvGetReward != null) {
                                missingId = R.id.tv_title;
                                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                                if (tvTitle != null) {
                                    // Throws ClassCastException if the layout root isn't a
                                    // ConstraintLayout.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    LayoutDialogGetRewardBinding binding = new LayoutDialogGetRewardBinding(root,
                                            ivBg, ivBgCenter, ivBgTopLeft, ivClose, spaceTop, tvGetReward, tvTitle);
                                    this.binding = binding;
                                    setContentView(root);
                                    // With both off, neither back nor an outside tap closes the
                                    // dialog; the two click handlers below do.
                                    setCancelable(false);
                                    setCanceledOnTouchOutside(false);

                                    Window window = getWindow();
                                    if (window != null) {
                                        android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
                                        if (layoutParams != null) {
                                            // Same sizing as the confirm dialog: about 7/9 of the
                                            // screen width.
                                            layoutParams.width = (int) (app.coroutine.support.CoroutineUtils.getScreenWidth(window.getContext()) * 0.77777777777778f);
                                        }
                                        window.setAttributes(layoutParams);
                                        window.setBackgroundDrawable(ResourcesCompat.getDrawable(window.getContext().getResources(), android.R.color.transparent, null));
                                    }

                                    // The lambdas hand this dialog to the static handlers, which
                                    // read its callback at click time, so a callback set after
                                    // onCreate still takes effect.
                                    this.binding.tvGetReward.setOnClickListener((View v) -> onRewardClick(this, v));
                                    this.binding.ivClose.setOnClickListener((View v) -> onCloseClick(this, v));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup fails; the message names the missing view by its resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * onReward follows a tap on the reward text and onClose a tap on the close icon; both run just
     * before the dialog dismisses.
     */
    public interface RewardCallback {
        void onReward();

        void onClose();
    }
}
