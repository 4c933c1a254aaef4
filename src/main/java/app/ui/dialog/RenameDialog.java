/*
 * A name-editing dialog whose text field is prefilled with title and shows the soft keyboard as it
 * opens. The window is 7/9 of the screen width on a transparent background. setDialogTitle may be
 * called before or after onCreate: before, it only stores the text, and onCreate applies it once
 * the views exist; after, it also updates the field. dismiss hides the keyboard first, and it
 * relies on onCreate having run. Taps on negative and positive go to RenameCancelClickListener and
 * RenameConfirmClickListener.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;
import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutDialogRenameBinding;

public final class RenameDialog extends Dialog {
    /**
     * Text prefilled into the name field; the setter rejects null, so it is never null.
     */
    public String title;
    /**
     * Null until onCreate; setDialogTitle uses that to decide whether to touch the views.
     */
    public LayoutDialogRenameBinding binding;
    public RenameDialog.RenameListener listener;

    /**
     * Bit 2 of override replaces theme with 0, which gives the default dialog theme. The
     * one-argument constructor passes 2.
     */
    public RenameDialog(Context context, int theme, int override) {
        super(context, (override & 2) != 0 ? 0 : theme);
        this.title = "";
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    }

    public RenameDialog(Context context) {
        this(context, 0, 2);
    }

    public final void setDialogTitle(String title) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        LayoutDialogRenameBinding l = this.binding;
        // Before onCreate only the stored title changes; onCreate applies it later through this
        // same method.
        if (l != null) {
            if (l != null) {
                l.etName.setText(title);
                l = this.binding;
                if (l != null) {
                    // Puts the cursor after the last character. For example, the title "Chat 1"
                    // places it at 6.
                    l.etName.setSelection(this.title.length());
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public void dismiss() {
        LayoutDialogRenameBinding l;
        l = this.binding;
        if (l != null) {
            View editText = l.etName;
            // The keyboard is hidden through the application instance's input service, using the
            // field's window token.
            InputMethodManager imm = (InputMethodManager) ChatAIApp.instance.getSystemService("input_method");
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_rename, null, false);
        // Bind the layout's views; the id of the first missing one is reported
        int missingId = R.id.et_name;
        AppCompatEditText etName = (AppCompatEditText) view.findViewById(R.id.et_name);
        if (etName != null) {
            missingId = R.id.tv_negative;
            TextView tvNegative = (TextView) view.findViewById(R.id.tv_negative);
            if (tvNegative != null) {
                missingId = R.id.tv_positive;
                TextView tvPositive = (TextView) view.findViewById(R.id.tv_positive);
                if (tvPositive != null) {
                    missingId = R.id.tv_tips;
                    TextView tvTips = (TextView) view.findViewById(R.id.tv_tips);
                    if (tvTips != null) {
                        missingId = R.id.tv_title;
                        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                        if (tvTitle != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            LayoutDialogRenameBinding inflate = new LayoutDialogRenameBinding(root, etName, tvNegative,
                                    tvPositive, tvTips, tvTitle);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
                            binding = inflate;
                            setContentView(root);
                            // Focus the name field and bring up the soft keyboard
                            View editText = binding.etName;
                            InputMethodManager imm = (InputMethodManager) ChatAIApp.instance.getSystemService("input_method");
                            if (imm != null) {
                                // The field must be focusable, or requestFocus fails and the
                                // keyboard has no target.
                                editText.setFocusable(true);
                                editText.setFocusableInTouchMode(true);
                                editText.requestFocus();
                                Handler handler = new Handler();
                                imm.showSoftInput(editText, 0, new ResultReceiver(handler));
                                // Uses 2 (SHOW_FORCED) and 1 (HIDE_IMPLICIT_ONLY). It forces the
                                // keyboard up as a second attempt after showSoftInput.
                                imm.toggleSoftInput(2, 1);
                            }
                            Window wd = getWindow();
                            WindowManager.LayoutParams p = wd != null ? wd.getAttributes() : null;
                            if (p != null) {
                                // Width is 7/9 of the screen width, truncated to an int. For
                                // example, 1080 gives 840.
                                p.width = (int) (app.coroutine.support.CoroutineUtils.getScreenWidth(wd.getContext()) * 0.7777778f);
                            }
                            if (wd != null) {
                                wd.setAttributes(p);
                            }
                            // A transparent window background leaves only the layout's own drawing
                            // visible.
                            if (wd != null) {
                                wd.setBackgroundDrawable(ResourcesCompat.getDrawable(wd.getContext().getResources(),
                                    android.R.color.transparent,
                                    wd.getContext().getTheme()));
                            }
                            binding.tvNegative.setOnClickListener(new RenameCancelClickListener(this));
                            binding.tvPositive.setOnClickListener(new RenameConfirmClickListener(this));
                            // Applies any title that was stored before the views existed.
                            setDialogTitle(title);
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Implemented by callers to receive the confirmed name or a cancellation.
     */
    public interface RenameListener {
        void onSubmit(String name);

        void onCancel();
    }
}
