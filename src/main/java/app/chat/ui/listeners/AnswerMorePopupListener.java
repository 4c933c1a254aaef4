/*
 * Handles the More item of an answer's popup menu. It logs the click, sets the activity's share
 * type to 1, and puts the activity into select mode starting from the message at the stored list
 * position. It then closes the popup.
 */
package app.chat.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;

import app.analytics.Analytics;

public final class AnswerMorePopupListener implements View.OnClickListener {
    public final ChatActivity chatActivity;
    public final int position;
    public final PopupWindow popupWindow;

    public AnswerMorePopupListener(ChatActivity chatActivity, int position, PopupWindow popupWindow) {
        this.chatActivity = chatActivity;
        this.position = position;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View it) {
        Analytics.logEvent("answer_click_more", "select_more");
        chatActivity.shareType = 1;
        chatActivity.enterSelectMode(chatActivity.chattingDataList.get(position));
        popupWindow.dismiss();
    }
}
