/*
 * Long-click handler for a TypewriterView that passes the view's content to its
 * OnTextLongClickListener, unless the inner text view is selectable.
 */
package app.ui.history;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.views.TypewriterView;

public final class TypewriterLongClickListener implements View.OnLongClickListener {
    public final TypewriterView typewriterView;

    public TypewriterLongClickListener(TypewriterView typewriterView) {
        this.typewriterView = typewriterView;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        TypewriterView typewriterView = this.typewriterView;
        boolean handled;
        // Selectable text handles the long press itself
        if (typewriterView.textView.isTextSelectable()) {
            // Returning false lets the selectable TextView start its own selection.
            handled = false;
        } else {
            TypewriterView.OnTextLongClickListener listener = typewriterView.onTextLongClickListener;
            if (listener != null) {
                listener.onTextLongClick(typewriterView.content);
            }
            // Returning true consumes the long press even when no listener is set, so no other
            // long-click behavior runs.
            handled = true;
        }
        return handled;
    }
}
