package app.chat.ui.listeners

import app.support.ApiFacade
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ToolChatActivity

class ToolChatCountJob(val activity: ToolChatActivity) {

    suspend fun run() {
        // the view is taken before the count is loaded
        val countView = activity.mBinding.tvCount
        val count = ApiFacade.getCount(activity)
        // The count is shown as its decimal text; for example, 42 is shown as "42".
        countView.text = count.toString()
    }

}
