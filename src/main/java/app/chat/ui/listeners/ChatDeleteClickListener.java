/*
 * Handles the delete action of the chat screen's long-press menu. It logs an analytics event and
 * reads the chat items currently selected in the activity. When at least one item is selected, it
 * shows a confirmation dialog whose callback is given that same list.
 */
package app.chat.ui.listeners;

import android.view.View;

import app.ui.dialog.ConfirmDialog;
import app.analytics.Analytics;
import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ChatDeleteClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public ChatDeleteClickListener(ChatActivity outer) {
        this.activity = outer;
    }

    @Override
    public final void onClick(View view) {
        ChatActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Analytics.logEvent("long_press_choose", "delete");
        List<ChattingData> selectedData = activity.getSelectedChattingData();
        // With no selection the click only logs the event, and no dialog appears.
        if (!selectedData.isEmpty()) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
            String string = activity.getString(R.string.confirm_to_delete);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.confirm_to_delete)");
            builder.setTitle(string);
            String string2 = activity.getString(R.string.msg_delete_tips);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.msg_delete_tips)");
            builder.setMessage(string2, true);
            // ChatDeleteListener receives the activity and the selection that was read when the
            // click happened.
            builder.setCallback(new ChatDeleteListener(activity, selectedData));
            builder.show();
        }
    }
}
