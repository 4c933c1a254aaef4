/*
 * Handles taps on child views inside chat message rows, picking the behavior from the tapped
 * view's id. Each branch reads the ChattingData at the tapped position and changes state held on
 * ChatActivity, such as answerPending, replySpeaking, currentChat and chattingDataList, then
 * refreshes chatAdapter. Longer work runs in jobs launched on the activity's lifecycleScope on the
 * main dispatcher: the unread count update, the typed-position save and regeneration. The
 * more-menu branch builds a popup and gives its item listeners that same popup along with the
 * tapped data and position.
 */
package app.chat.ui.listeners

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import com.talsania.chatgpt.ai.chatbot.free.utils.SoftKeyboardHelper
import app.analytics.Analytics
import app.coroutine.support.CoroutineUtils
import com.talsania.chatgpt.ai.chatbot.free.R
import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityChattingBinding
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity
import com.talsania.chatgpt.ai.chatbot.free.ui.dialog.RecommendationDialog
import com.talsania.chatgpt.ai.chatbot.free.ui.views.MoreItemView
import com.talsania.chatgpt.ai.chatbot.free.ui.views.TypewriterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatMessageClickListener(
    val activity: ChatActivity,
) : OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // The bounds check uses chattingDataList, but the item is read from adapter.data, so both
        // lists must hold the same items in the same order.
        if (activity.chattingDataList.isNotEmpty() && position < activity.chattingDataList.size) {
            val data = adapter.data[position] as ChattingData

            when {
                view.id == R.id.tv_stop -> {
                    // This is cleared on every stop, whatever the state, so that a later
                    // regenerate tap is no longer blocked by the early return there.
                    activity.answerPending = false

                    // The analytics labels mark state 1 as "loading" and state 2 as "typing". Any
                    // other state only clears answerPending.
                    if (data.state == 1) {
                        Analytics.logEvent("stop_generate", "loading")
                        activity.chatHelper?.restartScope()
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            UnreadCountUpdateJob(activity).run()
                        }

                        activity.currentChat?.let {
                            // If currentChat is no longer in the list, indexOf gives -1 and
                            // nothing is removed or notified. currentChat is still set to null in
                            // that case.
                            val index = activity.chattingDataList.indexOf(it)
                            if (index >= 0) {
                                it.state = 16
                                activity.replySpeaking = false
                                activity.chattingDataList.remove(it)
                                // The index is taken before the removal, so the adapter is told
                                // the row's former position.
                                activity.chatAdapter.notifyItemRemoved(index)
                            }
                            activity.currentChat = null
                        }
                    }
                    else if (data.state == 2) {
                        Analytics.logEvent("stop_generate", "typing")
                        val completePosition = data.tempPosition
                        val stringLength = data.messageEntity.content.length

                        // The typing is treated as finished when tempPosition is negative or has
                        // reached the second-to-last character. For content of length 10, a
                        // tempPosition of 8 or 9 marks it state 4. Otherwise, from 0 on, the typed
                        // position is saved with the stopped state.
                        if (completePosition < 0 || completePosition >= stringLength - 1) {
                            data.state = 4
                            activity.replySpeaking = false
                            adapter.notifyItemChanged(position)
                        }
                        else if (completePosition >= 0) {
                            // The partly typed message is saved by MessageStateUpdateJob, which
                            // gets the data, the adapter and the position to refresh.
                            activity.lifecycleScope.launch(Dispatchers.Main) {
                                MessageStateUpdateJob(data, activity, adapter, position).run()
                            }
                        }
                    }
                }
                view.id == R.id.tv_copy -> {
                    if (data.type == 2) {
                        // For type 2 the row's TypewriterView is passed on. If the row is off
                        // screen, findViewByPosition returns null, and copyAnswer then gets null
                        // just as it does for other types.
                        val child = activity.layoutManager.findViewByPosition(position)
                        val writerView = child?.findViewById<TypewriterView>(R.id.type_writer)
                        activity.copyAnswer(writerView, data, )
                    } else {
                        activity.copyAnswer(null, data)
                    }
                }
                view.id == R.id.tv_regenerate -> {
                    Analytics.logEvent("click_regenerate")

                    // The event is logged before this check, so taps blocked by a pending answer
                    // still count. The flag is set before the launch, so rapid repeat taps cannot
                    // start two regenerations.
                    if (activity.answerPending) return
                    activity.answerPending = true

                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        RegenerateCoroutine(activity, data).run()
                    }
                }
                view.id == R.id.tv_suggestion -> {
                    Analytics.logEvent("click_suggest", "ai_greet")
                    val dialog = RecommendationDialog(activity)
                    dialog.show(activity.supportFragmentManager, "history")
                }
                view.id == R.id.tv_retry -> {
                    // The second argument is true only when the tapped row is the last item in the
                    // list.
                    activity.retry(data, position == activity.chattingDataList.size - 1)
                }
                view.id == R.id.v_message_more_touch_area -> {
                    // The soft keyboard is hidden first when part of the window is covered, that
                    // is when the invisible height is above 0.
                    if (SoftKeyboardHelper.getInvisibleHeight(activity.window) > 0) {
                        CoroutineUtils.hideKeyboard(activity)
                    }

                    Analytics.logEvent("answer_click_more", "show")

                    val chattingData = activity.chatAdapter.data[position] as ChattingData
                    val contentView: View = activity.layoutInflater.inflate(R.layout.layout_message_more, null, false)
                    // The popup is focusable, touches outside it dismiss it, and it has a
                    // transparent background.
                    val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    popupWindow.isOutsideTouchable = true
                    popupWindow.isTouchable = true
                    popupWindow.isFocusable = true

                    val item_share = contentView.findViewById<MoreItemView>(R.id.item_share)
                    val item_select_txt = contentView.findViewById<MoreItemView>(R.id.item_select_txt)
                    val item_tts = contentView.findViewById<MoreItemView>(R.id.item_tts)
                    val item_select_mode = contentView.findViewById<MoreItemView>(R.id.item_select_mode)
                    val item_delete = contentView.findViewById<MoreItemView>(R.id.item_delete)

                    item_share.setOnClickListener(ChatCopyListener(activity, chattingData, popupWindow))
                    item_select_txt.setOnClickListener(AnswerSelectTextListener(activity, position, popupWindow))
                    item_tts.setOnClickListener(ChatTtsListener(activity, position, chattingData, popupWindow))
                    item_select_mode.setOnClickListener(AnswerMorePopupListener(activity, position, popupWindow))
                    item_delete.setOnClickListener(DeleteAnswerListener(activity, popupWindow, chattingData, position))

                    // After this call, xy holds the tapped view's position in the window. xy[1],
                    // its top edge, is used for the space check below.
                    val xy = intArrayOf(0, 0)
                    view.getLocationInWindow(xy)

                    // The popup content is measured UNSPECIFIED so that its width and height are
                    // known before it is shown.
                    contentView.measure(
                        View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED
                    )

                    // Right-aligns the popup with the anchor and then moves it 9dp further left.
                    // Example: a popup 200 wide, an anchor 40 wide and 9dp converting to 27 give
                    // -(160) - 27 = -187.
                    val xOffset = -(contentView.measuredWidth - view.width) - CoroutineUtils.dp2px(9.0f)

                    // Show below the anchor when there is not enough room above it
                    val yOffset: Int
                    // The variable below holds the room between the toolbar's height and the
                    // anchor's top, minus an 8dp margin.
                    val below = xy[1] - CoroutineUtils.dp2px(8.0f) - (activity.binding as ActivityChattingBinding).llChattingToolBar.height
                    if (below < contentView.measuredHeight) {
                        yOffset = CoroutineUtils.dp2px(8.0f).toInt()
                    } else {
                        // showAsDropDown measures from the anchor's bottom, so the popup is lifted
                        // by its own height plus the anchor height plus 8dp. Example: 300 + 60 +
                        // 24 = 384 up.
                        yOffset = -((contentView.measuredHeight + view.height) + CoroutineUtils.dp2px(8.0f))
                    }

                    popupWindow.showAsDropDown(view, xOffset, yOffset)
                }
                // The select masks on answer rows and on user rows toggle selection in the same
                // way.
                view.id == R.id.v_select_mask || view.id == R.id.v_user_select_mask -> {
                    val chattingData = activity.chatAdapter.data[position] as ChattingData
                    chattingData.isSelected = !chattingData.isSelected
                    // Payload 1 asks for a partial rebind of the row. The activity then recounts
                    // the selected items.
                    activity.chatAdapter.notifyItemChanged(position, 1)
                    activity.updateSelectedCount()
                }
            }
        }
    }
}
