/*
 * Turns a tap on a topic row into two effects: the recommendation view's topic listener is told of
 * the chosen topic, and an analytics event named user_choose_topic is logged with a fixed label
 * for the topic's classification. The listener must be registered on an adapter whose items are
 * Topic, since each tap casts the item it finds at the tapped position.
 */
package app.ui.history

import app.analytics.Analytics
import android.view.View
import com.talsania.chatgpt.ai.chatbot.free.bean.Career
import com.talsania.chatgpt.ai.chatbot.free.bean.Content
import com.talsania.chatgpt.ai.chatbot.free.bean.Creative
import com.talsania.chatgpt.ai.chatbot.free.bean.General
import com.talsania.chatgpt.ai.chatbot.free.bean.Health
import com.talsania.chatgpt.ai.chatbot.free.bean.Hot
import com.talsania.chatgpt.ai.chatbot.free.bean.Recipe
import com.talsania.chatgpt.ai.chatbot.free.bean.SelfImprovement
import com.talsania.chatgpt.ai.chatbot.free.bean.Study
import com.talsania.chatgpt.ai.chatbot.free.bean.Technology
import com.talsania.chatgpt.ai.chatbot.free.bean.Topic
import com.talsania.chatgpt.ai.chatbot.free.bean.Travel
import com.talsania.chatgpt.ai.chatbot.free.ui.views.RecommendationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class TopicClickListener(private val recommendationView: RecommendationView) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter's data list directly, and the cast throws
        // ClassCastException if the item there is not a Topic.
        val topic = adapter.data[position] as Topic
        // The listener is notified before logging, and only when one is set; with none set the
        // event is still logged.
        recommendationView.onTopicListener?.onSelect(topic.classification, topic)
        // Each known classification subtype maps to one lowercase label, e.g. a SelfImprovement
        // topic logs the hyphenated label self-improvement; a classification matching none of
        // these branches logs nothing, since the when has no else.
        when (topic.classification) {
            is Hot -> Analytics.logEvent(
                "user_choose_topic",
                "hot"
            )

            is General -> Analytics.logEvent(
                "user_choose_topic",
                "general"
            )

            is Content -> Analytics.logEvent(
                "user_choose_topic",
                "content"
            )

            is Health -> Analytics.logEvent(
                "user_choose_topic",
                "health"
            )

            is Recipe -> Analytics.logEvent(
                "user_choose_topic",
                "recipe"
            )

            is Travel -> Analytics.logEvent(
                "user_choose_topic",
                "travel"
            )

            is Study -> Analytics.logEvent(
                "user_choose_topic",
                "study"
            )

            is Career -> Analytics.logEvent(
                "user_choose_topic",
                "career"
            )

            is Technology -> Analytics.logEvent(
                "user_choose_topic",
                "technology"
            )

            is SelfImprovement -> Analytics.logEvent(
                "user_choose_topic",
                "self-improvement"
            )

            is Creative -> Analytics.logEvent(
                "user_choose_topic",
                "creative"
            )
        }
    }
}
