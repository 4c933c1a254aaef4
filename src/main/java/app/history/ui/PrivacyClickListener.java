package app.history.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;

import app.analytics.Analytics;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.SettingsFragment;

/**
 * Shows the privacy view in a dialog. With a null context (detached fragment) nothing runs, not
 * even the analytics event.
 */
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
            l.b.a_2 privacyView = new l.b.a_2(context);
            b.b.a.g_2.a_2 builder = new b.b.a.g_2.a_2(context);
            builder.b(privacyView, false);
            builder.e(e.a.a_2.sdk_close);
            builder.J = new n.a.a.b_2(privacyView);
            builder.I = new n.a.a.a_2(privacyView);
            builder.A = false;
            builder.B = false;
            builder.B = false;
            // The dialog is built from the builder, so every builder field must be set above this
            // line.
            b.b.a.g_2 dialog = new b.b.a.g_2(builder);
            // The positive button exists only once the dialog is built. -16777216 is opaque black
            // ARGB, and -1 below is opaque white.
            dialog.c(b.b.a.b_2.POSITIVE).setTextColor(-16777216);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-1));
            // Without an activity context the dialog needs an overlay window type
            if (!(context instanceof Activity)) {
                if (Build.VERSION.SDK_INT >= 26) {
                    dialog.getWindow().setType(2038);
                } else {
                    dialog.getWindow().setType(2003);
                }
            }
            // Keep the window type and background changes ahead of this call.
            dialog.show();
        }
    }
}
