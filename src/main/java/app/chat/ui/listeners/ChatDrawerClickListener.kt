/*
 * Toggles the end-side drawer holding the chat history when the view is clicked. On opening, it
 * refreshes each child fragment of the history container, then hands them the activity's current
 * session as the selection and the activity as the callback.
 */
package app.chat.ui.listeners

import android.view.Gravity
import android.view.View
import app.analytics.Analytics
import app.coroutine.support.CoroutineUtils
import com.talsania.chatgpt.ai.chatbot.free.utils.SoftKeyboardHelper
import com.talsania.chatgpt.ai.chatbot.free.R
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.HistoryContainerFragment

class ChatDrawerClickListener (
    private val activity: ChatActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        Analytics.logEventWithSource("enter_chat_list", "chat")
        // The keyboard is hidden only when getInvisibleHeight reports a positive height for the
        // window.
        if (SoftKeyboardHelper.getInvisibleHeight(activity.window) > 0) {
            CoroutineUtils.hideKeyboard(activity)
        }
        if (activity.mBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
            activity.mBinding.drawerLayout.closeDrawer(Gravity.END)
        } else {
            activity.mBinding.drawerLayout.openDrawer(Gravity.END)

            val historyContainerFragment =
                activity.supportFragmentManager.findFragmentById(R.id.history_container) as HistoryContainerFragment
            // Data is refreshed in every child before the selection is applied in the later loop.
            for (fragment in historyContainerFragment.fragments) {
                fragment.updateData()
            }

            // Pager page 1 is the only case logged as entering favorites.
            if (historyContainerFragment.binding.pager1.currentItem == 1) {
                Analytics.logEvent("enter_favorites")
            }
            // This is null when no chat session is open, and that null is passed on to every
            // child.
            historyContainerFragment.selectedSession = activity.chatHelper?.session
            historyContainerFragment.callback = activity

            for (fragment in historyContainerFragment.fragments) {
                fragment.setSelectedSession(historyContainerFragment.selectedSession)
            }
        }
    }

}
