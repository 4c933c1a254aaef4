/*
 * Opens the user's mail app with a feedback draft when the settings feedback row is tapped.
 * Without a context it does nothing. Otherwise it logs the tap, sets the recipient and a subject
 * that holds the package name and version code, and shows a toast if no app can take the intent.
 */
package app.history.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.analytics.Analytics;
import app.util.BindingHelper;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.SettingsFragment;

public final class FeedbackClickListener implements View.OnClickListener {
    public FeedbackClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public final SettingsFragment fragment;

    @Override
    public final void onClick(View v) {
        Context context = fragment.getContext();
        if (context != null) {
            Analytics.logEvent("settings_click", "feedback");
            String packageName = context.getPackageName();
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
            // Subject carries the package name and version code
            StringBuilder builder = BindingHelper.newBuilder("App: ", packageName, "; versionCode ");
            PackageInfo packageInfo;
            try {
                // If the lookup fails, the exception is caught and packageInfo stays null, so the
                // subject falls back to version code 0.
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            } catch (Exception ex) {
                ex.printStackTrace();
                packageInfo = null;
            }
            // Example: package a.b with version code 12 gives "App: a.b; versionCode 12; "
            // followed by a line break and " My feedback:".
            intent.putExtra(Intent.EXTRA_SUBJECT,
                    builder.append(packageInfo != null ? packageInfo.versionCode : 0).append("; \r\n My feedback:").toString());
            try {
                // startActivity throws when no mail app is installed, and the toast is shown in
                // its place.
                context.startActivity(intent);
            } catch (Exception ex) {
                Toast.makeText(context, com.talsania.chatgpt.ai.chatbot.free.R.string.sdk_email_not_found, Toast.LENGTH_LONG).show();
            }
        }
    }
}
