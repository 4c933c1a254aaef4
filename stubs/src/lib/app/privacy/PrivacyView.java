/*
 * Stand-in for the privacy-policy view of the maker's settings SDK (not served by any registry), together
 * with the two dialog listeners that SDK binds to it (show: load the policy; dismiss: release the view).
 * Here the view is a plain text block that shows a short policy notice while the dialog is open.
 */
package lib.app.privacy;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

public class PrivacyView extends TextView {
    public static final String POLICY_TEXT = "Privacy policy\n\n"
            + "Your conversations are stored on this device. Questions are sent to the chat service only to get "
            + "an answer. You can delete your chat history at any time in the History tab.";

    public PrivacyView(Context context) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setTextColor(0xFF000000);
    }

    /** Shows the policy text. */
    public void load() {
        setText(POLICY_TEXT);
    }

    /** Drops the text once the dialog is gone. */
    public void release() {
        setText("");
    }

    public static final class ShowListener implements DialogInterface.OnShowListener {
        private final PrivacyView view;

        public ShowListener(PrivacyView view) {
            this.view = view;
        }

        @Override
        public void onShow(DialogInterface dialog) {
            view.load();
        }
    }

    public static final class DismissListener implements DialogInterface.OnDismissListener {
        private final PrivacyView view;

        public DismissListener(PrivacyView view) {
            this.view = view;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            view.release();
        }
    }
}
