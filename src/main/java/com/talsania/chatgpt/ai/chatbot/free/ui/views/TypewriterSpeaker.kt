package com.talsania.chatgpt.ai.chatbot.free.ui.views

import app.ui.history.SpeedInfo

/**
 * Something that reads an answer aloud and reports how far it has got, so the typewriter can keep
 * pace with it.
 */
interface TypewriterSpeaker {
    fun getProgress(): SpeedInfo?
}
