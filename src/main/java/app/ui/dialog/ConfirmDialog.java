/*
 * A yes/no dialog with a title, an optional message and negative and positive buttons, built
 * through the nested Builder. Builder setters write into a DialogBuilder, and show() creates a
 * fresh dialog, copies those settings into its string fields and calls Dialog.show. The first show
 * runs onCreate, which sets the layout, sizes the window and pushes the stored strings into the
 * views, keeping the layout's text wherever a string is empty. Both buttons get listeners that
 * hold this dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.talsania.chatgpt.ai.chatbot.free.R;

public final class ConfirmDialog extends Dialog {
    public String title;
    public String message;
    public boolean showMessage;
    public String negativeText;
    public String positiveText;
    public InputCallback callback;

    /**
     * These view fields stay null until onCreate assigns them.
     */
    public TextView tvTitle;
    public TextView tvMsg;
    public TextView tvNegative;
    public TextView tvPositive;

    public ConfirmDialog(Context context) {
        // Theme 0 selects the context's default dialog theme.
        super(context, 0);
        title = "";
        message = "";
        // Cancel and Delete are defaults; Builder.show replaces both with the builder's cancelText
        // and deleteText.
        String str = context.getString(R.string.cancel);
        negativeText = str;
        str = context.getString(R.string.delete);
        positiveText = str;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, because window features can't be requested once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_delete);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                // Width is about 7/9 of the screen width; for 1080 this gives 840.
                layoutParams.width = (int) (app.coroutine.support.CoroutineUtils.getScreenWidth(window.getContext()) * 0.77777777777778f);
            }
            // Writing the attributes back is what applies the new width to the window.
            window.setAttributes(layoutParams);
            // A transparent window background leaves only the layout's own drawing visible.
            window.setBackgroundDrawable(ResourcesCompat.getDrawable(window.getContext().getResources(), android.R.color.transparent, null));
        }

        View view = findViewById(R.id.tv_title);
        tvTitle = (TextView)view;
        // An empty title keeps whatever text the layout defines.
        if (title.length() > 0) {
            tvTitle.setText(title);
        }

        view = findViewById(R.id.tv_msg);
        tvMsg = (TextView)view;
        // showMessage alone decides visibility; a shown but empty message keeps the layout's text.
        if (showMessage) {
            tvMsg.setVisibility(View.VISIBLE);
            if (message.length() > 0) {
                tvMsg.setText(message);
            }
        } else {
            tvMsg.setVisibility(View.GONE);
        }

        view = findViewById(R.id.tv_negative);
        tvNegative = (TextView)view;
        if (negativeText.length() > 0) {
            tvNegative.setText(negativeText);
        }
        // The listeners are set after the texts, and each receives this dialog.
        tvNegative.setOnClickListener(new CancelClickListener(this));

        view = findViewById(R.id.tv_positive);
        tvPositive = (TextView)view;
        if (positiveText.length() > 0) {
            tvPositive.setText(positiveText);
        }
        tvPositive.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * Collects settings in a DialogBuilder; each setter returns this for chaining, and every
     * show() call builds a new dialog.
     */
    public static final class Builder {
        public final DialogBuilder config;

        public Builder(Context context) {
            config = new DialogBuilder(context);
        }

        public final Builder setTitle(String s) {
            config.title = s;
            return this;
        }

        public final Builder setMessage(String message, boolean showMessage) {
            config.message = message;
            config.showMessage = showMessage;
            return this;
        }

        public final Builder setCallback(InputCallback callback) {
            // The listener becomes the dialog's callback in show().
            config.listener = callback;
            return this;
        }

        public final void show() {
            ConfirmDialog dialog = new ConfirmDialog(config.context);
            DialogBuilder builder = config;

            // Copy the configuration; views only exist once the dialog has been created
            String title = builder.title;
            dialog.title = title;
            // On a dialog just constructed these views are still null, since only onCreate assigns
            // them, so this and the later view checks are skipped and the strings reach the views
            // through onCreate.
            TextView tvTitle = dialog.tvTitle;
            if (tvTitle != null) {
                tvTitle.setText(title);
            }

            String message = builder.message;
            boolean showMessage = builder.showMessage;
            dialog.message = message;
            dialog.showMessage = showMessage;
            TextView tvMsg = dialog.tvMsg;
            if (tvMsg != null) {
                if (!showMessage) {
                    tvMsg.setVisibility(View.GONE);
                } else {
                    tvMsg.setVisibility(View.VISIBLE);
                    dialog.tvMsg.setText(message);
                }
            }

            // The positive button takes the builder's deleteText and the negative one its
            // cancelText.
            String positiveText = builder.deleteText;
            dialog.positiveText = positiveText;
            TextView tvPositive = dialog.tvPositive;
            if (tvPositive != null) {
                tvPositive.setText(positiveText);
            }

            String negativeText = builder.cancelText;
            dialog.negativeText = negativeText;
            TextView tvNegative = dialog.tvNegative;
            if (tvNegative != null) {
                tvNegative.setText(negativeText);
            }

            dialog.callback = builder.listener;
            // The first show triggers onCreate, which applies the copied fields.
            dialog.show();
        }
    }
}
