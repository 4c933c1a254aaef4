/*
 * Wraps Android TextToSpeech for the chat. It creates the engine, becomes ready only after a
 * successful init, and then speaks text while recording utterance progress in a SpeedInfo that the
 * typewriter reads. Speak calls made before init succeeds are dropped, while a rate set early is
 * stored and applied in onInit.
 */
package app.obdeno;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import androidx.annotation.NonNull;

import app.ui.history.SpeedInfo;

import com.talsania.chatgpt.ai.chatbot.free.ui.views.TypewriterSpeaker;

public final class TtsEngine extends UtteranceProgressListener implements TextToSpeech.OnInitListener, TypewriterSpeaker {
    public final Context context;
    public final TextToSpeech engine;

    public final SpeedInfo progress = new SpeedInfo("", 0, 0, 0, false);

    /**
     * The typewriter reads this to keep pace with the spoken text.
     */
    @Override
    public SpeedInfo getProgress() {
        return progress;
    }

    public float speechRate = 1.0f;

    public final void setSpeechRate(float rate) {
        speechRate = rate;
        // Before init the rate is only stored; onInit applies it once the engine is ready.
        if (!ready) {
            return;
        }
        engine.setSpeechRate(speechRate);
    }

    public boolean ready;

    public TtsEngine(@NonNull Context context) {
        this.context = context;
        engine = new TextToSpeech(context, this);
    }


    public static void speak(TtsEngine tts, @NonNull String content, boolean interrupt, int stream) {
        if (!tts.ready) {
            return;
        }
        // The current time in milliseconds serves as the utterance id, and QUEUE_FLUSH drops
        // anything still queued.
        String id = String.valueOf(System.currentTimeMillis());
        tts.engine.speak(content, TextToSpeech.QUEUE_FLUSH, null, id);
    }

    @Override
    public void onAudioAvailable(String s, byte[] bytes) {
        super.onAudioAvailable(s, bytes);
    }

    @Override
    public void onDone(String s) {
        progress.done = true;
    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            ready = true;
            engine.setSpeechRate(speechRate);
            // Progress callbacks are registered only after a successful init; on failure ready
            // stays false and nothing is spoken.
            engine.setOnUtteranceProgressListener(this);
        }
    }

    @Override
    public void onRangeStart(String utteranceId, int start, int end, int frame) {
        super.onRangeStart(utteranceId, start, end, frame);
        // Each range callback marks progress unfinished and records the character span being
        // spoken, until onDone sets done again.
        progress.done = false;
        progress.utteranceId = utteranceId;
        progress.start = start;
        progress.end = end;
        progress.frame = frame;
    }

    @Override
    public void onStart(String s) {
        progress.done = false;
    }
}
