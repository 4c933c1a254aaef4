/*
 * Reads a chat answer aloud from the message popup's voice item. It enables and tints the speaker
 * button and turns the speaker on if it is off, so the button's selected state shows on. It then
 * looks up the row's view holder at the stored position and prefers the text the typewriter is
 * displaying over the stored message content. That text goes to the activity's TTS engine, and the
 * popup is dismissed.
 */
package app.chat.ui.listeners;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData;
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityChattingBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.TypewriterView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.obdeno.TtsEngine;
import app.analytics.Analytics;

public final class ChatTtsListener implements View.OnClickListener {

    public final ChatActivity activity;
    /**
     * Layout position of the answer's row in the chat list, used to find its view holder.
     */
    public final int position;
    public final ChattingData chattingData;
    public final PopupWindow popupWindow;

    public ChatTtsListener(ChatActivity activity, int position, ChattingData chattingData, PopupWindow popupWindow) {
        this.activity = activity;
        this.position = position;
        this.chattingData = chattingData;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        Analytics.logEvent("answer_click_more", "text_voice");
        ((ActivityChattingBinding) activity.getBinding()).ivSpeaker.setEnabled(true);
        ((ActivityChattingBinding) activity.getBinding()).ivSpeaker
                .setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.color_menu_txt_more)));
        // toggleSpeaker flips the state, so it is called only when the speaker is off; calling it
        // unconditionally would turn an active speaker off.
        if (!activity.ttsSupport.isSpeakerOn()) {
            activity.ttsSupport.toggleSpeaker();
        }
        ((ActivityChattingBinding) activity.getBinding()).ivSpeaker.setSelected(activity.ttsSupport.isSpeakerOn());
        BaseQuickAdapter chatAdapter = activity.chatAdapter;
        // The adapter may not be attached to a RecyclerView, or the row may not be laid out, so
        // either lookup can give null. In that case typewriter stays null and the stored content
        // is spoken.
        RecyclerView recyclerView = chatAdapter.getRecyclerViewOrNull();
        BaseViewHolder holder;
        View typewriter = null;
        if (recyclerView != null
                && (holder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(position)) != null) {
            typewriter = holder.getViewOrNull(R.id.type_writer);
        }
        // prefer the text currently shown by the typewriter over the stored message
        String text = typewriter instanceof TypewriterView ? ((TypewriterView) typewriter).getText()
                : chattingData.getMessageEntity().content;
        TtsEngine.speak(activity.ttsEngine, text, false, 2);
        // The popup closes after speech is requested, whichever text source was used.
        popupWindow.dismiss();
    }
}
