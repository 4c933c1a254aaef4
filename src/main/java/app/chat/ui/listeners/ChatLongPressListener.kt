/*
 * Turns a long press on a chat row into entering the activity's select mode for that row's item,
 * after logging an event and setting shareType to 1.
 */
package app.chat.ui.listeners

import android.view.View
import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import app.analytics.Analytics

class ChatLongPressListener(private val activity: ChatActivity) : OnItemLongClickListener {
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        Analytics.logEvent("long_press_chat")
        activity.shareType = 1
        // The cast assumes every adapter item is ChattingData; any other type throws
        // ClassCastException. Returning true consumes the press.
        activity.enterSelectMode(adapter.data[position] as ChattingData)
        return true
    }
}
