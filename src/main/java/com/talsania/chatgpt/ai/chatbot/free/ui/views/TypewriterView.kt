package com.talsania.chatgpt.ai.chatbot.free.ui.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.history.ReplaceData
import app.ui.history.SpeedInfo
import app.ui.history.TypewriterLongClickListener
import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData

/**
 * Shows a message and can type it out one character at a time. The text first goes through the
 * replacer's pairs. While a speed retriever reports a running utterance, typing waits for the
 * spoken range so the text keeps pace with the speech; otherwise one character appears every
 * [speed] milliseconds.
 */
class TypewriterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {

    @JvmField
    val textView: TextView = TextView(context, attrs)

    /** The full text after replacement, also while it is still being typed. */
    @JvmField
    var content: String = ""

    @JvmField
    var onTextLongClickListener: OnTextLongClickListener? = null

    var onTypeWriterCallback: TypewriterCallback? = null
    var replacer: Replacer? = null
    var speedRetriever: SpeedRetriever? = null
    var chattingData: ChattingData? = null

    /** Milliseconds per typed character. */
    var speed: Long = 20L

    private val handler = Handler(Looper.getMainLooper())
    private var typedIndex = 0
    private var typing = false

    private val typeTask = object : Runnable {
        override fun run() {
            if (!typing) return
            if (typedIndex >= content.length) {
                finishTyping()
                return
            }
            // A running utterance limits the typed text to the part already spoken.
            val speech = speedRetriever?.getSpeedSettings()
            if (speech != null && !speech.done && !speech.utteranceId.isNullOrEmpty() && typedIndex >= speech.end) {
                handler.postDelayed(this, speed)
                return
            }
            typedIndex++
            textView.text = content.substring(0, typedIndex)
            onTypeWriterCallback?.onCharTyped(chattingData, typedIndex)
            handler.postDelayed(this, speed)
        }
    }

    init {
        // The inner text view takes the text attributes of the layout (size, colour, lines); the
        // id, visibility, background and padding belong to this view only.
        textView.id = NO_ID
        textView.visibility = VISIBLE
        textView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        textView.background = null
        textView.setPadding(0, 0, 0, 0)
        textView.setOnLongClickListener(TypewriterLongClickListener(this))
        addView(textView)
    }

    /**
     * Shows [text]. With [animate] it is typed out after [delay] ms and the callback hears the
     * start, every character and the end; without it the whole text appears at once and the
     * callback is not called.
     */
    @JvmOverloads
    fun setTextWithAnimation(text: String, delay: Long = 0L, animate: Boolean) {
        stopTyping()
        var replaced = text
        replacer?.getReplacements()?.forEach { replaced = replaced.replace(it.originalStr, it.newString) }
        content = replaced
        if (!animate) {
            typedIndex = content.length
            textView.text = content
            return
        }
        typedIndex = 0
        textView.text = ""
        typing = true
        onTypeWriterCallback?.onTypingStarted(chattingData)
        handler.postDelayed(typeTask, delay)
    }

    /** Stops typing; the text typed so far stays. */
    fun stopTyping() {
        typing = false
        handler.removeCallbacks(typeTask)
    }

    fun isTyping(): Boolean = typing

    /** The text on screen. */
    val text: String
        get() = textView.text.toString()

    fun setTextIsSelectable(selectable: Boolean) {
        textView.setTextIsSelectable(selectable)
    }

    /** A long press on the text reports this view's message. */
    fun setOnLongClickListener(listener: LongClickListener?) {
        onTextLongClickListener = if (listener == null) null else OnTextLongClickListener {
            listener.onLongClick(chattingData)
        }
    }

    private fun finishTyping() {
        typing = false
        textView.text = content
        onTypeWriterCallback?.onTypingFinished(chattingData)
    }

    interface TypewriterCallback {
        fun onTypingStarted(chattingData: ChattingData?)
        fun onTypingFinished(chattingData: ChattingData?)
        fun onCharTyped(chattingData: ChattingData?, i: Int)
    }

    interface LongClickListener {
        fun onLongClick(data: ChattingData?)
    }

    fun interface OnTextLongClickListener {
        fun onTextLongClick(content: String)
    }

    interface Replacer {
        fun getReplacements(): List<ReplaceData>
    }

    interface SpeedRetriever {
        fun getSpeedSettings(): SpeedInfo?
    }

    /**
     * Gives the speaker that is reading the answer aloud, or null. It serves as the speed
     * retriever: typing follows that speaker's progress.
     */
    interface SpeakerProvider : SpeedRetriever {
        fun getSpeaker(): TypewriterSpeaker?

        override fun getSpeedSettings(): SpeedInfo? = getSpeaker()?.getProgress()
    }
}
