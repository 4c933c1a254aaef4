/*
 * Click handler that closes the given SelectTextDialog and does nothing else.
 */
package app.ui.dialog;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.dialog.SelectTextDialog;

public final class SelectTextDismissListener implements View.OnClickListener {
    public final SelectTextDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public SelectTextDismissListener(SelectTextDialog dialog) {
        this.dialog = dialog;
    }
}
