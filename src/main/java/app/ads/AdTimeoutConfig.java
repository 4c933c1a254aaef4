/*
 * Holds a static timeout, set to 6000 milliseconds when the class is initialized, next to the
 * inherited ad ids.
 */
package app.ads;

import app.ads.appopen.AdUnit;

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;

public final class AdTimeoutConfig extends AdUnitHolder<AdUnit> {

    public static long timeoutMillis;

    static {
        ChatAIApp.isPremium();
        timeoutMillis = 6000L;
    }
}
