/*
 * Stand-in for the maker's UI utility library's press effect (app.lib.util.common.touch
 * ButtonTouchListener): the touched view is dimmed while pressed. It never consumes the event, so
 * the view's own click handling still runs.
 */
package app.lib.util.common.touch;

import android.view.MotionEvent;
import android.view.View;

public class ButtonTouchListener implements View.OnTouchListener {
    public ButtonTouchListener() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            view.setAlpha(0.7f);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.setAlpha(1.0f);
        }
        return false;
    }
}
