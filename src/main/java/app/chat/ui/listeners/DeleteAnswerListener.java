/*
 * Handles the delete entry of an answer's popup menu. It logs an analytics event, builds a
 * ConfirmDialog with the confirm-to-delete title and the tips message, and hands the chosen item
 * and its position to a MessageDeleteListener as the dialog callback. Nothing is removed by this
 * click alone; the deletion waits for that callback, and the popup is dismissed right after the
 * dialog is shown.
 */
package app.chat.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;

import org.jetbrains.annotations.NotNull;

import app.analytics.Analytics;
import app.ui.dialog.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAnswerListener implements View.OnClickListener {
    public final ChatActivity activity;
    public final ChattingData chattingData;
    public final int position;
    public final PopupWindow popupWindow;

    public DeleteAnswerListener(@NotNull ChatActivity activity, @NotNull PopupWindow popupWindow, @NotNull ChattingData chattingData, int position) {
        super();
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.chattingData = chattingData;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        ChatActivity chatActivity = activity;
        Analytics.logEventParam("answer_click_more", "delete");
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(chatActivity);
        String string = chatActivity.getString(R.string.confirm_to_delete);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.confirm_to_delete)");
        builder.setTitle(string);
        String string2 = chatActivity.getString(R.string.msg_delete_tips);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.msg_delete_tips)");
        builder.setMessage(string2, true);
        // chattingData and position travel together, so they must still refer to the same adapter
        // item when the callback runs.
        builder.setCallback(new MessageDeleteListener(chatActivity, chattingData, position));
        builder.show();
        popupWindow.dismiss();
    }
}
