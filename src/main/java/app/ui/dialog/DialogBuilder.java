/*
 * Holds the settings for a dialog. The constructor starts title and message as empty strings and
 * fills the cancel and delete labels from string resources; cancelable, showMessage and listener
 * keep their Java defaults of false and null.
 */
package app.ui.dialog;

import android.content.Context;

import com.talsania.chatgpt.ai.chatbot.free.R;

public final class DialogBuilder {
    public final Context context;
    public boolean cancelable;
    public InputCallback listener;
    public String title;
    public String message;
    public boolean showMessage;
    public String cancelText;
    public String deleteText;

    public DialogBuilder(Context context) {
        this.context = context;
        this.title = "";
        this.message = "";
        // The labels are resolved from this context once, so they follow its locale at the time of
        // construction.
        String string = context.getString(R.string.cancel);
        this.cancelText = string;
        String string2 = context.getString(R.string.delete);
        this.deleteText = string2;
    }
}
