/*
 * Shows a character-limit notice with an upgrade button and a close icon. Builder collects the
 * character count and listener, creates a new dialog with the default theme and calls show. On
 * first show onCreate inflates and binds the layout, sizes the window, fills the texts by premium
 * status and wires both clicks. Each click first notifies the optional listener and then dismisses
 * the dialog.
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

import app.coroutine.support.CoroutineUtils;

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;
import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutDialogLimitationBinding;

public final class LimitationDialog extends Dialog {
    public LayoutDialogLimitationBinding binding;
    /**
     * Used as the format argument of the tip text. It is read in onCreate, so it must be set
     * before the first show.
     */
    public int characterCount;
    /**
     * Optional. When it is null, both buttons only dismiss the dialog.
     */
    public LimitationListener listener;

    /**
     * Builder passes themeResId 0 and mask 2: 2 & 2 is 2, which is not 0, so super gets theme 0
     * and Dialog falls back to the context's default dialog theme.
     */
    public LimitationDialog(Context context, int themeResId, int defaultsMask) {
        // bit 2 of the mask selects the default theme
        super(context, (defaultsMask & 2) != 0 ? 0 : themeResId);
    }

    /**
     * Notifies the listener before dismissing, which is the reverse of the order used by the ad
     * and prompt dialog buttons.
     */
    public static void onUpgradeClicked(LimitationDialog dialog, View view) {
        LimitationListener listener = dialog.listener;
        if (listener != null) {
            listener.onUpgrade();
        }
        // Goes through the private helper that calls Dialog.dismiss directly.
        dialog.superDismiss();
    }

    public static void onCloseClicked(LimitationDialog dialog, View view) {
        LimitationListener listener = dialog.listener;
        if (listener != null) {
            listener.onClose();
        }
        dialog.superDismiss();
    }

    /**
     * Only delegates, so dismiss and superDismiss currently behave the same.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent. setContentView then attaches the root as the dialog's content.
        View root = getLayoutInflater().inflate(R.layout.layout_dialog_limitation, null, false);
        // Throws NullPointerException naming the first view the layout lacks, so a layout edit
        // that drops a view fails here.
        LayoutDialogLimitationBinding bind = bindViews(root);
        this.binding = bind;
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                // Width is 0.7777778 of the screen width, about seven ninths. For a 1080 px
                // screen: 1080 × 0.7777778 ≈ 840.00002, truncated by the cast to 840 px.
                lp.width = (int) (CoroutineUtils.getScreenWidth(window.getContext()) * 0.7777778f);
            }
            window.setAttributes(lp);
            // Replaces the default window background with transparent, so only what the layout
            // draws is visible.
            window.setBackgroundDrawable(ResourcesCompat.getDrawable(window.getContext().getResources(), android.R.color.transparent, null));
        }
        // Premium users get the 1000-character tip, illustration and a "got it" label. Everyone
        // else gets the 400-character variants and a visible upgrade icon. In both branches
        // characterCount is the single format argument of the tip string.
        if (ChatAIApp.isPremium()) {
            binding.tvTips.setText(getContext().getString(R.string.character_limited_1000_x, Integer.valueOf(characterCount)));
            binding.ivBgTop.setImageResource(R.drawable.illustration_limited_1000);
            // Premium users see no upgrade icon.
            binding.ivUpgrade.setVisibility(View.GONE);
            // The upgrade area stays clickable here and still calls onUpgrade; only its label
            // changes.
            binding.tvUpgrade.setText(getContext().getString(R.string.got_it));
        } else {
            binding.tvTips.setText(getContext().getString(R.string.character_limited_400_x, Integer.valueOf(characterCount)));
            binding.ivBgTop.setImageResource(R.drawable.illustration_limited_400);
            binding.ivUpgrade.setVisibility(View.VISIBLE);
            binding.tvUpgrade.setText(getContext().getString(R.string.go_premium));
        }
        // Both handlers use the static helpers above, so the listener is read at click time.
        binding.clUpgrade.setOnClickListener(v -> onUpgradeClicked(this, v));
        binding.ivClose.setOnClickListener(v -> onCloseClicked(this, v));
    }

    // Looks up every view of the layout and fails on the first one that is missing
    private static LayoutDialogLimitationBinding bindViews(View root) {
        // id always holds the view currently being looked up. When the chain falls through, the
        // exception names the first missing view. For example, if iv_close is absent, id is
        // R.id.iv_close.
        int id = R.id.cl_upgrade;
        ConstraintLayout clUpgrade = (ConstraintLayout) root.findViewById(R.id.cl_upgrade);
        if (clUpgrade != null) {
            id = R.id.iv_bg_top;
            ImageView ivBgTop = (ImageView) root.findViewById(R.id.iv_bg_top);
            if (ivBgTop != null) {
                id = R.id.iv_close;
                ImageView ivClose = (ImageView) root.findViewById(R.id.iv_close);
                if (ivClose != null) {
                    id = R.id.iv_upgrade;
                    ImageView ivUpgrade = (ImageView) root.findViewById(R.id.iv_upgrade);
                    if (ivUpgrade != null) {
                        id = R.id.space_bottom;
                        Space spaceBottom = (Space) root.findViewById(R.id.space_bottom);
                        if (spaceBottom != null) {
                            id = R.id.space_bottom_half_top;
                            Space spaceBottomHalfTop = (Space) root.findViewById(R.id.space_bottom_half_top);
                            if (spaceBottomHalfTop != null) {
                                id = R.id.tv_tips;
                                TextView tvTips = (TextView) root.findViewById(R.id.tv_tips);
                                if (tvTips != null) {
                                    id = R.id.tv_upgrade;
                                    TextView tvUpgrade = (TextView) root.findViewById(R.id.tv_upgrade);
                                    if (tvUpgrade != null) {
                                        id = R.id.v_bg_bottom_half;
                                        View vBgBottomHalf = root.findViewById(R.id.v_bg_bottom_half);
                                        if (vBgBottomHalf != null) {
                                            // The root is cast to ConstraintLayout. A layout with
                                            // a different root type would throw ClassCastException
                                            // here.
                                            return new LayoutDialogLimitationBinding((ConstraintLayout) root,
                                                    clUpgrade, ivBgTop, ivClose, ivUpgrade, spaceBottom,
                                                    spaceBottomHalfTop, tvTips, tvUpgrade, vBgBottomHalf);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its package:type/entry name, so the message is
        // readable.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Collects settings for the dialog. Each call to show builds and shows a new dialog instance,
     * so calling it twice shows two dialogs.
     */
    public static final class Builder {
        public final Context context;
        /**
         * Stays 0 when setCharacterCount is never called, and that 0 then appears in the tip text.
         */
        public int characterCount;
        public LimitationListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public final Builder setCharacterCount(int characterCount) {
            this.characterCount = characterCount;
            return this;
        }

        public final Builder setListener(LimitationListener listener) {
            this.listener = listener;
            return this;
        }

        public final void show() {
            // Theme 0 with mask 2 selects the default theme, as worked out at the constructor.
            LimitationDialog dialog = new LimitationDialog(this.context, 0, 2);
            dialog.characterCount = this.characterCount;
            dialog.listener = this.listener;
            dialog.show();
        }
    }

    /**
     * onClose comes from the close icon and onUpgrade from the upgrade area; each is called before
     * the dialog dismisses.
     */
    public interface LimitationListener {
        void onClose();

        void onUpgrade();
    }

    /**
     * Private helper that the static click helpers use to close the dialog through Dialog.dismiss.
     */
    private void superDismiss() {
        super.dismiss();
    }
}
