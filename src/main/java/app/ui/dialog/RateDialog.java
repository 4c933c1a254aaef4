/*
 * A full-width rating prompt with an illustration, a tip, and OK and cancel buttons, drawn over a
 * semi-transparent black window background. It keeps the hosting Activity and an optional
 * RateListener. Taps on OK and cancel go to RatingGoodClickListener and
 * RatingNotReallyClickListener, each of which receives this dialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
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
import com.talsania.chatgpt.ai.chatbot.free.databinding.DialogRateBinding;

public final class RateDialog extends Dialog {
    /**
     * The same Activity is also the dialog's context.
     */
    public final Activity activity;
    public DialogRateBinding binding;
    /**
     * Null when bit 1 of the constructor's override is set, or when no listener was passed.
     */
    public RateListener listener;

    /**
     * Bit 4 of override selects the platform fullscreen no-title theme instead of theme, and bit 1
     * discards the listener. The two-argument constructor passes 4, so it keeps the listener and
     * always uses the fullscreen theme.
     */
    public RateDialog(RateListener listener, Activity activity, int theme, int override) {
        super(activity, (override & 4) != 0 ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : theme);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        this.listener = (override & 1) != 0 ? null : listener;
        this.activity = activity;
    }

    public RateDialog(RateListener listener, Activity activity) {
        this(listener, activity, 0, 4);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_rate, null, false);
        // Bind the layout's views; the id of the first missing one is reported
        int missingId = R.id.iv_illustration;
        ImageView ivIllustration = (ImageView) view.findViewById(R.id.iv_illustration);
        if (ivIllustration != null) {
            missingId = R.id.space_vertical_center;
            Space spaceVerticalCenter = (Space) view.findViewById(R.id.space_vertical_center);
            if (spaceVerticalCenter != null) {
                missingId = R.id.tv_cancel;
                TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                if (tvCancel != null) {
                    missingId = R.id.tv_ok;
                    TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
                    if (tvOk != null) {
                        missingId = R.id.tv_tips;
                        TextView tvTips = (TextView) view.findViewById(R.id.tv_tips);
                        if (tvTips != null) {
                            // The inflated root must be a ConstraintLayout, or this cast fails.
                            ConstraintLayout root = (ConstraintLayout) view;
                            DialogRateBinding inflate = new DialogRateBinding(root, ivIllustration, spaceVerticalCenter,
                                    tvCancel, tvOk, tvTips);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
                            binding = inflate;
                            setContentView(root);
                            Window wd = getWindow();
                            WindowManager.LayoutParams p = wd != null ? wd.getAttributes() : null;
                            if (p != null) {
                                // -1 is MATCH_PARENT, so the window spans the full screen width.
                                p.width = -1;
                            }
                            if (wd != null) {
                                wd.setAttributes(p);
                            }
                            // Replaces the window background with the color_black_70 resource,
                            // resolved against the window context's theme.
                            if (wd != null) {
                                wd.setBackgroundDrawable(ResourcesCompat.getDrawable(wd.getContext().getResources(),
                                    R.color.color_black_70,
                                    wd.getContext().getTheme()));
                            }
                            DialogRateBinding dialogRateBinding = binding;
                            if (dialogRateBinding == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            // OK and cancel each get their own listener object, each holding this
                            // dialog.
                            dialogRateBinding.tvOk.setOnClickListener(new RatingGoodClickListener(this));
                            DialogRateBinding dialogRateBinding2 = binding;
                            if (dialogRateBinding2 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            dialogRateBinding2.tvCancel.setOnClickListener(new RatingNotReallyClickListener(this));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a findViewById returned null. missingId then names the first absent
        // view; for example, a missing tv_ok gives an error that names tv_ok.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Adds nothing beyond the base behaviour.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Single callback for a finished rating.
     */
    public interface RateListener {
        void onRated();
    }
}
