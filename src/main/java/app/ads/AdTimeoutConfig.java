package app.ads;

import app.adkit.sdk.admob.loader.AdIds;

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;

public final class AdTimeoutConfig extends AdUnitHolder<AdIds> {

    /**
     * Set to 6000 ms whatever isPremium() returns.
     */
    public static long timeoutMillis;

    static {
        ChatAIApp.isPremium();
        timeoutMillis = 6000L;
    }
}
