/*
 * Callback interface that receives a selected Topic together with a Classification.
 */
package app.ui.history;

import com.talsania.chatgpt.ai.chatbot.free.bean.Classification;
import com.talsania.chatgpt.ai.chatbot.free.bean.Topic;

public interface TopicSelectListener {
    void onSelect(Classification classification, Topic topic);
}
