/*
 * Click handler that only dismisses the recommendation dialog; nothing else is notified.
 */
package app.ui.dialog;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.dialog.RecommendationDialog;

public final class RecommendationCloseListener implements View.OnClickListener {
    public final RecommendationDialog dialog;

    public RecommendationCloseListener(RecommendationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
