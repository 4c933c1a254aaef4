/*
 * Holds the speech rate and the speaker on/off state. Both are loaded from shared preferences when
 * the object is constructed, and the speaker state is saved again each time it is toggled.
 */
package app.obdeno;

import android.content.Context;
import android.content.SharedPreferences;

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;

import app.coroutine.support.CoroutineUtils;

/**
 * 保存语音播放相关的集中配置
 */
public final class SpeechSettings {

    public float speed = 1.0f;

    public final boolean isSpeakerOn() {
        return speakerState == 1;
    }


    public int speakerState;

    public final void toggleSpeaker() {
        // Any state other than 1 becomes 1, so a stray stored value turns into "on" at the first
        // toggle.
        if (this.speakerState == 1) {
            this.speakerState = 0;
        } else {
            this.speakerState = 1;
        }
        ChatAIApp app = ChatAIApp.getInstance();
        int state = this.speakerState;
        SharedPreferences.Editor editor = CoroutineUtils.editPrefs(app);
        editor.putInt("PREF_SPEAKER_STATE", state);
        // commit writes synchronously, so the new state is stored before the method returns.
        editor.commit();

    }

    public SpeechSettings() {
        Context context = ChatAIApp.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        speed = sharedPreferences.contains("PREF_KEY_SPEED") ? sharedPreferences.getFloat("PREF_KEY_SPEED", 1.0f) : 1.0f;
        speakerState = CoroutineUtils.getIntPref(ChatAIApp.getInstance(), "PREF_SPEAKER_STATE", 0);
    }

}
