/*
 * Click handler for sharing the selection. It calls onShareSelected on the ShareDialog's listener
 * when one is set, and dismisses the dialog whether or not one was.
 */
package app.ui.dialog;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.dialog.ShareDialog;

public final class ShareSelectedClickListener implements View.OnClickListener {
    public final ShareDialog dialog;

    @Override
    public final void onClick(View view) {
        ShareDialog.ShareListener listener = this.dialog.listener;
        if (listener != null) {
            listener.onShareSelected();
        }
        this.dialog.dismiss();
    }

    public ShareSelectedClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }
}
