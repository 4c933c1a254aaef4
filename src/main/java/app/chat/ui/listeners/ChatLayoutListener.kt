/*
 * Re-fits the chat input bar once the screen has been laid out. It first unregisters itself, then
 * narrows the input background when speech input is unavailable. It then measures the gap below
 * the input field, stores it in minInputHeight and, while inputState is 0, applies it to the
 * bottom spacer.
 */
package app.chat.ui.listeners

import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import app.coroutine.support.CoroutineUtils
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity

class ChatLayoutListener(private val activity: ChatActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        activity.binding.vBgChattingInput.run {
            // Unregistering first means the margin and spacer changes below, which trigger more
            // layout passes, do not call back into this method.
            viewTreeObserver.removeOnGlobalLayoutListener(this@ChatLayoutListener)
        }
        if (!activity.speechAvailable) {
            val candLp = activity.binding.vBgChattingInput.layoutParams as ConstraintLayout.LayoutParams
            // This gives a 56dp left margin and a 10dp right margin, and sets the top and bottom
            // margins to 0.
            candLp.setMargins(CoroutineUtils.dp2px(56.0f), 0, CoroutineUtils.dp2px(10.0f), 0)
            activity.binding.vBgChattingInput.layoutParams = candLp
            activity.binding.vBgChattingInput.requestLayout()
        }
        // Both views use window coordinates, so their bottoms can be subtracted directly; the
        // measurement runs only when the field's window y is above 0.
        val inputLocation = IntArray(2)
        activity.binding.editTextInput.getLocationInWindow(inputLocation)
        val barLocation = IntArray(2)
        activity.binding.clChattingInput.getLocationInWindow(barLocation)
        //入力框重置为正常大小
        if (inputLocation[1] > 0) {
            // The gap is the bar's bottom minus the field's bottom. For example, a bar at y 1800
            // with height 200 and a field at y 1850 with height 120 give 2000 - 1970 = 30 px.
            activity.minInputHeight =
                barLocation[1] + activity.binding.clChattingInput.height - (inputLocation[1] + activity.binding.editTextInput.height)
            // A zero or negative gap falls back to a fixed 10dp.
            if (activity.minInputHeight <= 0)
                activity.minInputHeight = CoroutineUtils.dp2px(10.0f)
            // In any other input state the spacer keeps its current height, although
            // minInputHeight is still updated.
            if (activity.inputState == 0) {
                val inputLp = activity.binding.spaceEditInputBottom.layoutParams
                inputLp.height = activity.minInputHeight
                activity.binding.spaceEditInputBottom.layoutParams = inputLp
                activity.binding.spaceEditInputBottom.requestLayout()
            }
        }
        // This runs even when the measurement was skipped; a null text skips the refresh.
        activity.binding.editTextInput.text?.toString()?.let {
            activity.refreshInputLayout(it)
        }
    }
}
