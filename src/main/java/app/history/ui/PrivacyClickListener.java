/*
 * Shows the privacy text in a modal dialog when the settings privacy row is tapped. A PrivacyView
 * is the dialog's custom content, and its show and dismiss listeners are given that same view so
 * it can follow the dialog's lifetime. The dialog can only be closed with its close button.
 */
package app.history.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import app.analytics.Analytics;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import lib.app.privacy.PrivacyView;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.SettingsFragment;

public final class PrivacyClickListener implements View.OnClickListener {
    public PrivacyClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public final SettingsFragment fragment;

    @Override
    public final void onClick(View v) {
        Context context = fragment.getContext();
        if (context != null) {
            Analytics.logEvent("settings_click", "privacy");
            PrivacyView privacyView = new PrivacyView(context);
            MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
            // false means the dialog does not wrap the custom view in its own scroll container.
            builder.customView(privacyView, false);
            builder.positiveText(com.talsania.chatgpt.ai.chatbot.free.R.string.sdk_close);
            builder.showListener(new PrivacyView.ShowListener(privacyView));
            builder.dismissListener(new PrivacyView.DismissListener(privacyView));
            // With both cancel flags off, a back press or a tap outside leaves the dialog open, so
            // the close button is the only way out.
            builder.cancelable(false);
            builder.canceledOnTouchOutside(false);
            MaterialDialog dialog = builder.build();
            // The positive button exists only once the dialog is built.
            dialog.getActionButton(DialogAction.POSITIVE).setTextColor(Color.BLACK);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // Without an activity context the dialog needs an overlay window type
            if (!(context instanceof Activity)) {
                // TYPE_APPLICATION_OVERLAY took the place of TYPE_SYSTEM_ALERT from API 26, so the
                // platform version decides which type is set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            dialog.show();
        }
    }
}
