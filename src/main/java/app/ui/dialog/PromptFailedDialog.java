/*
 * A full-width dialog that shows a failure illustration, a tip message, a close button and a retry
 * button. Callers set the icon, message and listener first; onCreate reads the icon and message
 * once, when it builds the views. Back presses and outside taps do not close it. Taps on close and
 * retry go to PromptCloseClickListener and PromptRetryClickListener, each of which receives this
 * dialog.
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

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutDailogPromptFailedBinding;

public final class PromptFailedDialog extends Dialog {
    /**
     * Null until onCreate builds it; each later read checks for null and throws the
     * uninitialized-property error.
     */
    public LayoutDailogPromptFailedBinding binding;
    /**
     * Defaults to empty, which keeps the layout's own tip text; it is read only in onCreate.
     */
    public String message;
    /**
     * Image for the top illustration; defaults to the ad-loading-failed drawable.
     */
    @DrawableRes
    public int imageRes;
    /**
     * Stays null unless setListener is called.
     */
    public PromptFailedDialog.PromptFailedListener listener;

    /**
     * Bit 2 of override picks the FullScreenDialogFragment style instead of theme. The
     * one-argument constructor passes 2, so it always gets that style.
     */
    public PromptFailedDialog(Context context, int theme, int override) {
        super(context, (override & 2) != 0 ? R.style.FullScreenDialogFragment : theme);
        this.message = "";
        this.imageRes = R.drawable.illustration_ad_loading_failed;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    }

    public PromptFailedDialog(Context context) {
        this(context, 0, 2);
    }

    /**
     * Only takes effect if called before onCreate, because the image is applied only there.
     */
    public final void setFailedIconRes(@DrawableRes int imageRes) {
        this.imageRes = imageRes;
    }

    /**
     * Like the icon, this is read only in onCreate. It must not be null, because onCreate calls
     * length() on it.
     */
    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setListener(PromptFailedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.layout_dailog_prompt_failed, null, false);
        // Bind the layout's views; the id of the first missing one is reported
        int missingId = R.id.iv_close;
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        if (ivClose != null) {
            missingId = R.id.iv_top;
            ImageView ivTop = (ImageView) view.findViewById(R.id.iv_top);
            if (ivTop != null) {
                missingId = R.id.space_2;
                Space space2 = (Space) view.findViewById(R.id.space_2);
                if (space2 != null) {
                    missingId = R.id.space_3;
                    Space space3 = (Space) view.findViewById(R.id.space_3);
                    if (space3 != null) {
                        missingId = R.id.space_bg_top;
                        Space spaceBgTop = (Space) view.findViewById(R.id.space_bg_top);
                        if (spaceBgTop != null) {
                            missingId = R.id.space_top;
                            Space spaceTop = (Space) view.findViewById(R.id.space_top);
                            if (spaceTop != null) {
                                missingId = R.id.tv_retry;
                                TextView tvRetry = (TextView) view.findViewById(R.id.tv_retry);
                                if (tvRetry != null) {
                                    missingId = R.id.tv_tips_2;
                                    TextView tvTips2 = (TextView) view.findViewById(R.id.tv_tips_2);
                                    if (tvTips2 != null) {
                                        missingId = R.id.v_bg_bottom_half;
                                        ConstraintLayout bgBottomHalf = (ConstraintLayout) view.findViewById(R.id.v_bg_bottom_half);
                                        if (bgBottomHalf != null) {
                                            // The inflated root must be a ConstraintLayout, or
                                            // this cast fails.
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            LayoutDailogPromptFailedBinding inflate = new LayoutDailogPromptFailedBinding(root,
                                                    ivClose, ivTop, space2, space3, spaceBgTop, spaceTop, tvRetry, tvTips2, bgBottomHalf);
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
                                            binding = inflate;
                                            setContentView(root);
                                            Window wd = getWindow();
                                            WindowManager.LayoutParams p = wd != null ? wd.getAttributes() : null;
                                            if (p != null) {
                                                // -1 is MATCH_PARENT, so the window spans the full
                                                // screen width.
                                                p.width = -1;
                                            }
                                            if (wd != null) {
                                                wd.setAttributes(p);
                                            }
                                            // The dialog stays open until a button handler or
                                            // other code dismisses it.
                                            setCancelable(false);
                                            setCanceledOnTouchOutside(false);
                                            LayoutDailogPromptFailedBinding v2 = binding;
                                            if (v2 == null) {
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            v2.ivTop.setImageResource(imageRes);
                                            LayoutDailogPromptFailedBinding v3 = binding;
                                            if (v3 == null) {
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // Forces the secondary tip visible, whatever
                                            // visibility the layout gives it.
                                            v3.tvTips2.setVisibility(View.VISIBLE);
                                            // An empty message keeps the layout's default tip. For
                                            // example, "" leaves it unchanged, while "Network
                                            // error" replaces it.
                                            if (message.length() > 0) {
                                                LayoutDailogPromptFailedBinding v5 = binding;
                                                if (v5 == null) {
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                v5.tvTips2.setText(message);
                                            }
                                            LayoutDailogPromptFailedBinding v6 = binding;
                                            if (v6 == null) {
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            v6.ivClose.setOnClickListener(new PromptCloseClickListener(this));
                                            LayoutDailogPromptFailedBinding v7 = binding;
                                            if (v7 == null) {
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            v7.tvRetry.setOnClickListener(new PromptRetryClickListener(this));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a findViewById returned null. missingId then holds that view's id; for
        // example, if tv_retry is absent, the error names tv_retry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Implemented by callers that react to retry or close.
     */
    public interface PromptFailedListener {
        void onRetry();

        void onClose();
    }
}
