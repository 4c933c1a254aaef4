/*
 * Focusable popup window whose click handlers report back through a HistoryMoreCallback. The owner
 * sets callback before or while showing; dismiss clears it, so each handler must read the callback
 * before calling dismiss. Touches outside the window close it.
 */
package app.ui.history;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutHistoryMoreBinding;

public final class HistoryMorePopup extends PopupWindow {
    public final Context context;
    public LayoutHistoryMoreBinding binding;
    public HistoryMoreCallback callback;

    public interface HistoryMoreCallback {
        void onAction();

        /**
         * Receives the new state picked by a toggle control, as 0 or 1.
         */
        void onStateChanged(int state);
    }

    public HistoryMorePopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, null);
        this.context = context;
        setOutsideTouchable(true);
        setFocusable(true);
        // A non-null background, here an empty bitmap drawable, is what lets outside touches
        // dismiss the popup on older Android versions.
        setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing it means no callback survives into a later showing unless set again.
        this.callback = null;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }
}
