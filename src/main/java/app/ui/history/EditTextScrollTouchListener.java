/*
 * Touch handler that lets a ToolChatEditText scroll its own text inside a scrolling parent. While
 * the text can still scroll, it asks the parent not to intercept the gesture, and on finger lift
 * it lifts that request. It never consumes the event.
 */
package app.ui.history;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.talsania.chatgpt.ai.chatbot.free.ui.views.ToolChatEditText;

public final class EditTextScrollTouchListener implements View.OnTouchListener {
    public final ToolChatEditText editText;

    public EditTextScrollTouchListener(ToolChatEditText toolChatEditText) {
        this.editText = toolChatEditText;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EditText editText = this.editText;
        int scrollY = editText.getScrollY();
        // Example: layout height 500 and a view 300 tall with 20 padding top and bottom give 500 -
        // 260 = 240.
        int scrollRange = editText.getLayout().getHeight()
                - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        // Keep the gesture in the edit text while its content can still scroll
        if (!(scrollRange == 0 || scrollY <= 0 && scrollY >= scrollRange - 1)) {
            editText.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            // Resetting on ACTION_UP lets the parent intercept later gestures again.
            editText.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Returning false leaves the touch to the EditText's own handling.
        return false;
    }
}
