/*
 * Click handler that closes the given ShareDialog without notifying its listener.
 */
package app.ui.dialog;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.dialog.ShareDialog;

public final class ShareDismissListener implements View.OnClickListener {
    public final ShareDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public ShareDismissListener(ShareDialog dialog) {
        this.dialog = dialog;
    }
}
