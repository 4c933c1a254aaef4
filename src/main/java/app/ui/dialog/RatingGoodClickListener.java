/*
 * Handles the positive rating choice. It logs the event, dismisses the rate dialog, sets
 * ENTER_CHATTING_COUNT to 6 in the app preferences, shows a thank-you toast, records has_rated in
 * a separate preferences file and opens the app's store page. Unlike the negative choice, it never
 * calls the dialog's RateListener.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.analytics.Analytics;
import app.coroutine.support.CoroutineUtils;
import app.util.ToastHelper;

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;
import com.talsania.chatgpt.ai.chatbot.free.R;

public final class RatingGoodClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    public RatingGoodClickListener(RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Analytics.logEvent("rating", "good");
        dialog.dismiss();
        SharedPreferences.Editor editor = CoroutineUtils.editPrefs(ChatAIApp.getInstance());
        // Writes the fixed value 6 whatever the previous count was.
        editor.putInt("ENTER_CHATTING_COUNT", 6);
        // commit writes synchronously on the calling thread; its success result is ignored.
        editor.commit();
        ToastHelper.show(R.string.five_stars_tips);
        Activity activity = dialog.activity;
        // This is a different preferences file from the app preferences edited above, so the rated
        // flag and the count live apart.
        SharedPreferences.Editor ratingEditor = activity.getSharedPreferences("studio_lib_preference_", Context.MODE_PRIVATE).edit();
        ratingEditor.putBoolean("has_rated", true);
        ratingEditor.commit();
        // The dialog's own activity supplies both the context and the package name, so the store
        // page is for this app.
        CoroutineUtils.openAppInStore(activity, activity.getPackageName());
    }
}
