/*
 * Builds a non-cancelable dialog that tells the user an ad failed to load and can offer a retry.
 * Callers set the icon, message, retry flag and listener through the setters, then show the
 * dialog. onCreate inflates the layout, checks each required view, wraps the views in the binding
 * and applies the stored fields once, so later changes do not reach the views. The close and retry
 * views get click handlers built with this dialog.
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
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutDailogAdLoadingFailedBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadingFailedDialog extends Dialog {
    /**
     * Null until onCreate assigns it, and each later read in onCreate goes through a check that
     * throws if it is still unset.
     */
    public LayoutDailogAdLoadingFailedBinding binding;
    /**
     * Drawable for the top image; it defaults to the failed-ad illustration and is read only in
     * onCreate.
     */
    @DrawableRes
    public int iconRes = R.drawable.illustration_ad_loading_failed;
    public AdFailedListener listener;
    /**
     * An empty message keeps the layout's own text in tvTips2, and any non-empty text replaces it.
     */
    public String message = "";
    /**
     * When false, both the retry view and the first tip line are set to GONE.
     */
    public boolean showRetry = true;

    public interface AdFailedListener {
        void onDismiss();
        void onRetry();
    }

    public AdLoadingFailedDialog(Context context, int themeResId, int defaultsMask) {
        // Bit 2 of the mask selects the full-screen theme instead of themeResId.
        super(context, (defaultsMask & 2) != 0 ? R.style.FullScreenDialogFragment : themeResId);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Passes mask 2, so this constructor always picks the full-screen theme and the 0 theme id is
     * ignored.
     */
    public AdLoadingFailedDialog(Context context) {
        this(context, 0, 2);
    }

    /**
     * setIcon and setIconRes both write iconRes; call either before the dialog is first shown,
     * because onCreate reads the value only then.
     */
    public final void setIcon(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
    }

    public final void setIconRes(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
    }

    public final void setShowRetry(boolean showRetry) {
        this.showRetry = showRetry;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    /**
     * setListener and setCallback both replace the same single field, so the later call wins.
     */
    public final void setListener(AdFailedListener listener) {
        this.listener = listener;
    }

    public final void setCallback(AdFailedListener listener) {
        this.listener = listener;
    }

    @Override 
    public void onCreate(Bundle bundle) {
        LayoutDailogAdLoadingFailedBinding inflate;
        super.onCreate(bundle);
        // FEATURE_NO_TITLE must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = getLayoutInflater().inflate(R.layout.layout_dailog_ad_loading_failed, null, false);
        ImageView ivClose = root.findViewById(R.id.iv_close);
        // A lookup that finds no view ends onCreate with a NullPointerException naming the missing
        // id, so a layout edit that drops or renames one of these ids fails when the dialog is
        // first shown.
        if (ivClose == null) throw missingView(root, R.id.iv_close);
        ImageView ivTop = root.findViewById(R.id.iv_top);
        if (ivTop == null) throw missingView(root, R.id.iv_top);
        Space space1 = root.findViewById(R.id.space_1);
        if (space1 == null) throw missingView(root, R.id.space_1);
        Space space2 = root.findViewById(R.id.space_2);
        if (space2 == null) throw missingView(root, R.id.space_2);
        Space space3 = root.findViewById(R.id.space_3);
        if (space3 == null) throw missingView(root, R.id.space_3);
        Space spaceBgTop = root.findViewById(R.id.space_bg_top);
        if (spaceBgTop == null) throw missingView(root, R.id.space_bg_top);
        Space spaceTop = root.findViewById(R.id.space_top);
        if (spaceTop == null) throw missingView(root, R.id.space_top);
        TextView tvRetry = root.findViewById(R.id.tv_retry);
        if (tvRetry == null) throw missingView(root, R.id.tv_retry);
        TextView tvTips1 = root.findViewById(R.id.tv_tips_1);
        if (tvTips1 == null) throw missingView(root, R.id.tv_tips_1);
        TextView tvTips2 = root.findViewById(R.id.tv_tips_2);
        if (tvTips2 == null) throw missingView(root, R.id.tv_tips_2);
        ConstraintLayout vBgBottomHalf = root.findViewById(R.id.v_bg_bottom_half);
        if (vBgBottomHalf == null) throw missingView(root, R.id.v_bg_bottom_half);
        // The cast requires the layout's root element to be a ConstraintLayout; any other root
        // type throws ClassCastException.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        inflate = new LayoutDailogAdLoadingFailedBinding(rootLayout,
                ivClose, ivTop, space1, space2, space3, spaceBgTop, spaceTop, tvRetry,
                tvTips1, tvTips2, vBgBottomHalf);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        setContentView(rootLayout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                // -1 is MATCH_PARENT, so the dialog spans the full window width while height keeps
                // the theme's value.
                attributes.width = -1;
            }
            window.setAttributes(attributes);
        }
        // Back presses and outside touches do not close the dialog, which leaves the views wired
        // at the end of onCreate or a direct dismiss() call.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        LayoutDailogAdLoadingFailedBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.ivTop.setImageResource(this.iconRes);
        LayoutDailogAdLoadingFailedBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // GONE also removes tvTips1's space from the layout, unlike
        // INVISIBLE.
        binding2.tvTips1.setVisibility(this.showRetry ? View.VISIBLE : View.GONE);
        binding2.tvRetry.setVisibility(this.showRetry ? View.VISIBLE : View.GONE);
        LayoutDailogAdLoadingFailedBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding3.tvTips2.setVisibility(View.VISIBLE);
        // For example, message "" leaves the layout's default tip text and "No ad available"
        // replaces it; tvTips2 is made visible either way.
        if (this.message.length() > 0) {
            LayoutDailogAdLoadingFailedBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            binding4.tvTips2.setText(this.message);
        }
        LayoutDailogAdLoadingFailedBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding5.ivClose.setOnClickListener(new AdCloseClickListener(this));
        LayoutDailogAdLoadingFailedBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding6.tvRetry.setOnClickListener(new AdRetryClickListener(this));
    }

    /**
     * getResourceName turns the numeric id into its full resource name for the exception message.
     */
    private static NullPointerException missingView(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
