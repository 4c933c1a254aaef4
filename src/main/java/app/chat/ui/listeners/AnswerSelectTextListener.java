/*
 * Handles the "select text" entry of an answer's popup menu. It logs an analytics event, looks up
 * the chat item at the stored adapter position, opens a SelectTextDialog with that item's message
 * content, and then dismisses the popup. The position is captured when the listener is built, so
 * it must still index the same item in the activity's chat adapter when the click arrives.
 */
package app.chat.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.dialog.SelectTextDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.jetbrains.annotations.NotNull;

import app.analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnswerSelectTextListener implements View.OnClickListener {
    public final ChatActivity activity;
    public final int position;
    public final PopupWindow popupWindow;

    public AnswerSelectTextListener(@NotNull ChatActivity activity, int position, @NotNull PopupWindow popupWindow) {
        super();
        this.activity = activity;
        this.position = position;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View it) {
        ChatActivity chatActivity = activity;
        Analytics.logEventParam("answer_click_more", "select_text");
        BaseQuickAdapter adapter = chatActivity.chatAdapter;
        BaseQuickAdapter baseQuickAdapter = null;
        // A null chatAdapter means the activity's adapter property was never set, so the call
        // below throws instead of reading the data.
        if (adapter != null) {
            baseQuickAdapter = adapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("chatAdapter");
        }
        String content = ((ChattingData) baseQuickAdapter.getData().get(position)).getMessageEntity().content;
        new SelectTextDialog(content).show(chatActivity.getSupportFragmentManager(), "text");
        popupWindow.dismiss();
    }
}
