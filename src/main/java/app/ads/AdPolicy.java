/*
 * Matches any activity whenever the user is not premium; the activity itself is not read.
 */
package app.ads;

import android.app.Activity;

import app.ads.appopen.AdState;

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;

public final class AdPolicy implements AdState.ActivityFilter {
    @Override
    public boolean matches(Activity activity) {
        return !ChatAIApp.isPremium();
    }
}
