package app.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.InvitationActivity;

import app.analytics.Analytics;
import app.util.ToastHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Steps the invitation share listeners have in common: log the share channel and read the
 * invitation code, assemble the store link, and copy it before opening the target app.
 */
public final class BindingHelper {
    private BindingHelper() {
    }

    /**
     * Null-checks the activity under the given parameter names, logs (event, channel) and returns
     * the user's invitation code.
     */
    public static String buildInviteCode(InvitationActivity activity, String activityName, String event, String channel,
                                         InvitationActivity context, String contextName, String codeName,
                                         InvitationActivity context2, String contextName2, String codeName2, String resultName) {
        Intrinsics.checkNotNullParameter(activity, activityName);
        Analytics.logEvent(event, channel);
        Intrinsics.checkNotNullParameter(context, contextName);
        String code = context2.getViewModel().getInvitationCode();
        Intrinsics.checkNotNullExpressionValue(code, resultName);
        return code;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Puts the clip on the clipboard, shows the toast, then opens the app with the given package
     * when it is installed.
     */
    public static void copyAndOpen(ClipboardManager clipboard, ClipData clip, int toastRes, InvitationActivity activity, String packageName) {
        clipboard.setPrimaryClip(clip);
        ToastHelper.show(toastRes);
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
