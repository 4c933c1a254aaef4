package app.util;

import android.view.View;

import java.util.Map;

/**
 * Small helpers the listeners share: the entry kept for a clicked view, keyed by the view's id,
 * and a StringBuilder started with three parts.
 */
public final class BindingHelper {
    private BindingHelper() {
    }

    public static Object itemForView(View view, Map<Integer, ?> items) {
        return items.get(view.getId());
    }

    public static StringBuilder newBuilder(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /** Sets the view's background to the given #AARRGGBB colour and returns the activity's binding. */
    public static Object applyColor(String color, View view, com.talsania.chatgpt.ai.chatbot.free.ui.activity.InvitationActivity activity) {
        view.setBackgroundColor(android.graphics.Color.parseColor(color));
        return activity.getBinding();
    }
}
