package app.util;

import android.widget.Toast;

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;

/**
 * Short toasts shown through the application context, so callers need no Context of their own.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(int resId) {
        Toast.makeText(ChatAIApp.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void show(String text, int duration) {
        Toast.makeText(ChatAIApp.getInstance(), text, duration).show();
    }
}
