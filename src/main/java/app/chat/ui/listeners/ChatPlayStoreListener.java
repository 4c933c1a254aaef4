/*
 * Dialog callback for the chat screen. Submitting sends the user to the store listing of a fixed
 * package id, and cancelling does nothing.
 */
package app.chat.ui.listeners;

import app.ui.dialog.InputCallback;
import app.coroutine.support.CoroutineUtils;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import kotlin.jvm.internal.Intrinsics;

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
        // Kotlin's null check throws if the dialog passes a null action.
        Intrinsics.checkNotNullParameter(str, "action");
        ChatActivity activity = this.activity;
        // openAppInStore runs only when openInstalledApp returns false for the same store address.
        if (!CoroutineUtils.openInstalledApp(activity, "https://play.google.com/store/apps/details?id=com.google.android.tts")) {
            // This fallback is given the bare package id rather than the full store address.
            CoroutineUtils.openAppInStore(activity, "com.google.android.tts");
        }
    }
}
