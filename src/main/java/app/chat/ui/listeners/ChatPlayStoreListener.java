package app.chat.ui.listeners;

import app.ui.dialog.InputCallback;
import app.coroutine.support.b_2;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback for the dialog offering the Google text-to-speech app.
 */
public final class ChatPlayStoreListener implements InputCallback {
    public final ChatActivity activity;

    public ChatPlayStoreListener(ChatActivity outer) {
        this.activity = outer;
    }

    @Override // app.ui.dialog.InputCallback
    public void onCancel() {
    }

    @Override // app.ui.dialog.InputCallback
    public void onSubmit(String str) {
        // The action text must be non-null but is otherwise unused.
        Intrinsics.checkNotNullParameter(str, "action");
        ChatActivity activity = this.activity;
        // b_2.G0 runs only when b_2.N0 returns false for the same store address.
        if (!b_2.N0(activity, "https://play.google.com/store/apps/details?id=com.google.android.tts")) {
            b_2.G0(activity, "https://play.google.com/store/apps/details?id=com.google.android.tts");
        }
    }
}
