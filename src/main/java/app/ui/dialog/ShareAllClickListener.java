/*
 * Click handler for a ShareDialog's share-all option. It calls onShareAll on the dialog's listener
 * when one is set, and dismisses the dialog either way.
 */
package app.ui.dialog;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.dialog.ShareDialog;

public final class ShareAllClickListener implements View.OnClickListener {
    public final ShareDialog dialog;

    @Override
    public final void onClick(View view) {
        ShareDialog.ShareListener listener = this.dialog.listener;
        if (listener != null) {
            listener.onShareAll();
        }
        this.dialog.dismiss();
    }

    public ShareAllClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }
}
