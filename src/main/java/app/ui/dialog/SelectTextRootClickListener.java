/*
 * Dismisses the held SelectTextDialog on any click of the view this listener is set on.
 */
package app.ui.dialog;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.dialog.SelectTextDialog;

public final class SelectTextRootClickListener implements View.OnClickListener {
    public final SelectTextDialog dialog;

    public SelectTextRootClickListener(SelectTextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }
}
