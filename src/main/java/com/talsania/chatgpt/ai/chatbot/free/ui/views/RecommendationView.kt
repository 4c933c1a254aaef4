/*
 * Shows a horizontal strip of fixed categories above a vertical list of the chosen category's
 * topics. Subclasses supply the root view, the category item background, the topic item layout and
 * an optional topic decoration. All of these are read inside this class's init, before any
 * subclass constructor body or property initializer has run. Tapping a category moves the selected
 * flag to it, replaces the topic list in place, and scrolls the strip so the category is visible.
 * Topic taps are handed to a TopicClickListener built with this view.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.history.TopicClickListener
import app.ui.history.TopicSelectListener
import com.talsania.chatgpt.ai.chatbot.free.R
import com.talsania.chatgpt.ai.chatbot.free.adapter.ClassificationAdapter
import com.talsania.chatgpt.ai.chatbot.free.adapter.ClassificationItemDecoration
import com.talsania.chatgpt.ai.chatbot.free.adapter.TopicAdapter
import com.talsania.chatgpt.ai.chatbot.free.bean.Career
import com.talsania.chatgpt.ai.chatbot.free.bean.Classification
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
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutRecommendationBinding
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class RecommendationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * This is the index whose topics fill the list at startup; it matches Hot, which is added
         * first and preselected.
         */
        const val DEFAULT_POSITION = 0
    }

    var onTopicListener: TopicSelectListener? = null

    /**
     * Bound from inflateRootView's result, so that view must contain rvClassification and rvTopic.
     */
    private val binding: LayoutRecommendationBinding

    /**
     * Kept as a field so onClassificationSelected can ask which strip positions are completely
     * visible.
     */
    private val classificationLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * Both lists are passed to their adapters by reference. They are only cleared and refilled,
     * never reassigned, and each change is followed by a notify call.
     */
    private val classifications = mutableListOf<Classification>()
    private val topics = mutableListOf<Topic>()

    private lateinit var classificationAdapter: ClassificationAdapter
    private lateinit var topicAdapter: TopicAdapter


    /**
     * Overrides must not depend on subclass fields, since this getter is called from the
     * superclass init.
     */
    @get:DrawableRes
    abstract val classificationItemBackground: Int

    @get:LayoutRes
    abstract val topicItemLayoutId: Int

    /**
     * A null value leaves the topic list without a decoration.
     */
    open val topicRvDecoration: RecyclerView.ItemDecoration? get() = null

    /**
     * Called first in init, before any subclass initialization, so the implementation must inflate
     * without subclass state.
     */
    abstract fun inflateRootView() : View

    init {
        val rootView = inflateRootView()
        binding = LayoutRecommendationBinding.bind(rootView)
        // classification
        val recyclerView = binding.rvClassification
        // Overscroll is turned off only below Android 12 (S).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
            recyclerView.overScrollMode = OVER_SCROLL_NEVER
        classificationAdapter = ClassificationAdapter(
            R.layout.item_classification,
            classifications).also {
            it.backgroundRes = classificationItemBackground
        }
        recyclerView.layoutManager = classificationLayoutManager
        recyclerView.addItemDecoration(ClassificationItemDecoration())
        recyclerView.adapter = classificationAdapter

        // Insertion order fixes the indices: Hot is 0 and Travel is 10, and only Hot starts
        // selected.
        classifications.clear()
        classifications.add(Hot(R.drawable.selector_hot, context.getString(R.string.hot)).also {
            it.isSelected = true})
        classifications.add(Content(R.drawable.selector_content, context.getString(R.string.content)))
        classifications.add(Study(R.drawable.selector_study, context.getString(R.string.study)))
        classifications.add(General(R.drawable.selector_general, context.getString(R.string.general)))
        classifications.add(Health(R.drawable.selector_health, context.getString(R.string.health)))
        classifications.add(SelfImprovement(R.drawable.selector_self_improment, context.getString(R.string.selfImprovement)))
        classifications.add(Career(R.drawable.selector_career, context.getString(R.string.career)))
        classifications.add(Technology(R.drawable.selector_technology, context.getString(R.string.technology)))
        classifications.add(Creative(R.drawable.selector_creative, context.getString(R.string.creative)))
        classifications.add(Recipe(R.drawable.selector_recipe, context.getString(R.string.recipe)))
        classifications.add(Travel(R.drawable.selector_travel, context.getString(R.string.travel)))

        // The list is filled after the adapter was created, so the adapter has to be told.
        classificationAdapter.notifyDataSetChanged()
        classificationAdapter.setOnItemClickListener { adapter, view, position  ->
            onClassificationSelected(adapter, view, position )
        }
        // topic
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            binding.rvTopic.overScrollMode = OVER_SCROLL_NEVER
        }
        topicAdapter = TopicAdapter(topicItemLayoutId, topics)
        binding.rvTopic.layoutManager = LinearLayoutManager(context)
        topicRvDecoration?.let(binding.rvTopic::addItemDecoration)
        binding.rvTopic.adapter = topicAdapter
        // Fills the topic list with Hot's topics, because DEFAULT_POSITION is 0.
        setTopics(classifications[DEFAULT_POSITION])
        topicAdapter.setOnItemClickListener(TopicClickListener(this))
    }

    private fun onClassificationSelected(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val classification = (adapter.data[position]) as Classification
        // Every entry equal to the tapped one is selected, and any other entry that was selected
        // is cleared. Only those rows are notified, with payload 1, so unchanged rows are not
        // rebound.
        classifications.forEachIndexed { index, mClassification ->
            if (classification == mClassification) {
                mClassification.isSelected = true
                classificationAdapter.notifyItemChanged(index, 1)
            } else if (mClassification.isSelected) {
                mClassification.isSelected = false
                classificationAdapter.notifyItemChanged(index, 1)
            }
        }
        setTopics(classification)

        // 顺序是按照 左边、屏幕、右边 排列的, 可根据当前屏幕中看到的第一个完全显示的item以及最后一个完全显示的item来确定当前选中的item的位置
        val firstVisibleItemPosition =
            classificationLayoutManager.findFirstCompletelyVisibleItemPosition()
        val endVisibleItemPosition =
            classificationLayoutManager.findLastCompletelyVisibleItemPosition()
        // Example: positions 2–5 are completely visible. Tapping 1 jumps the strip to show 1.
        // Tapping 6, partly visible at the right edge, takes the smooth-scroll branch below.
        if (position < firstVisibleItemPosition) {
            // the item lies before the first completely visible one
            binding.rvClassification.scrollToPosition(position)
        } else if (position > endVisibleItemPosition) {
            val location = IntArray(2)
            // 相对窗口
            view.getLocationInWindow(location)

            // Example: the strip is 1080px wide and the item's right edge is at 1150px. Then dx is
            // 70, and smoothScrollBy(70, 0) brings the item's right edge to the strip's edge. A
            // zero-width view means it is not laid out, so nothing scrolls.
            if (view.width > 0 &&  // The item is displayed on the screen
                view.right > binding.rvClassification.width // Does not fully display
            ) {
                val dx = (view.right - binding.rvClassification.width)
                binding.rvClassification.smoothScrollBy(dx, 0)
            }

        }
    }

    /**
     * Copies the category's topics into the shared list that the topic adapter displays, then
     * refreshes the whole list.
     */
    private fun setTopics(classification: Classification) {
        topics.clear()
        topics.addAll(classification.topics)
        topicAdapter.notifyDataSetChanged()
    }
}
