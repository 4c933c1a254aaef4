package app.chat.ui.listeners

import android.view.View
import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class ChatLongPressListener(private val activity: ChatActivity) : b.a.a.a.a.m.c_2 {
    /**
     * Returning true consumes the long press.
     */
    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        b.l.a.a.c.a_2.a("long_press_chat")
        activity.shareType = 1
        // The cast assumes every adapter item is ChattingData.
        activity.enterSelectMode(adapter.data[position] as ChattingData)
        return true
    }
}
