/*
 * Pairs lg_re with a list of Completion entries that starts out empty.
 */
package com.talsania.chatgpt.ai.chatbot.free.recommandation

data class DefaultCompletion(val lg_re:String)  {
    val list:List<Completion> = mutableListOf()
}
