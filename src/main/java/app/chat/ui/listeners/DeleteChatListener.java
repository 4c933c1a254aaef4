/*
 * Click listener for deleting the whole chat. It logs an analytics event, shows a ConfirmDialog
 * with the same title and message resources as the answer deletion, and registers a
 * MenuActionListener as its callback, so the actual work waits for the user's choice.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;

import org.jetbrains.annotations.NotNull;

import app.analytics.Analytics;
import app.ui.dialog.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteChatListener implements View.OnClickListener {
    public final ChatActivity activity;

    public DeleteChatListener(@NotNull ChatActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ChatActivity chatActivity = activity;
        Analytics.logEvent("chat_delete");
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(chatActivity);
        String string = chatActivity.getString(R.string.confirm_to_delete);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.confirm_to_delete)");
        builder.setTitle(string);
        String string2 = chatActivity.getString(R.string.msg_delete_tips);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.msg_delete_tips)");
        builder.setMessage(string2, true);
        builder.setCallback(new MenuActionListener(chatActivity));
        builder.show();
        // The overlay view is removed right after the dialog is shown, whatever the user later
        // chooses.
        chatActivity.removeOverlayView();
    }
}
