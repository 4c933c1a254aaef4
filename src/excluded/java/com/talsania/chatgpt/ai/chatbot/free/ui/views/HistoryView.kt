/*
 * Shows the stored chat sessions as a list and lets the user clear unpinned sessions, start a new
 * chat or open an existing one. getHistory reads every session on the IO dispatcher and looks up
 * bot and user names through the role table. It then replaces historyItems on the main thread,
 * refreshes the adapter and calls updateSelection. historyItems is the same list the adapter
 * displays, so it is changed only on the main thread and each change is followed by a notify call.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp
import com.talsania.chatgpt.ai.chatbot.free.R
import com.talsania.chatgpt.ai.chatbot.free.adapter.HistoryAdapter
import com.talsania.chatgpt.ai.chatbot.free.bean.HistoryItem
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase
import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutHistoryBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {
    private val historyItems: MutableList<HistoryItem> = mutableListOf()
    private val binding: LayoutHistoryBinding
    private lateinit var adapter: HistoryAdapter
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * The session currently open, matched by id in updateSelection; while null, no row is
     * highlighted.
     */
    var chattingSessionEntity: SessionEntity? = null
    var onHistoryListener: HistoryListener? = null
    init {
        val view = View.inflate(context, R.layout.layout_history,this)
        binding = LayoutHistoryBinding.bind(view)
        // The overscroll effect is turned off only below API 31.
        if (Build.VERSION.SDK_INT < 31) {
            binding.rvHistory.overScrollMode = View.OVER_SCROLL_NEVER
        }
        adapter= HistoryAdapter(historyItems)
        binding.rvHistory.layoutManager = LinearLayoutManager(context)
        binding.rvHistory.adapter = adapter
        getHistory()
        binding.tvClear.setOnClickListener {
            // Rows are removed from memory first so the list updates at once, then sessions with
            // the same pin flag are deleted on IO; sessions with any other pinFlag stay in both
            // places.
            historyItems.removeAll {
                it.session.pinFlag == K.PinFlag.DEFAULT
            }
            adapter.notifyDataSetChanged()
            scope.launch (Dispatchers.IO){
                AppDatabase.get(context = this@HistoryView.context).sessionDao().deleteWithPin(K.PinFlag.DEFAULT)
            }
        }
        binding.llCreateChat.setOnClickListener {
            onHistoryListener?.onHome(false)
        }
        adapter.g = {historyItem ,i->
            historyItem.session.let {
                onHistoryListener?.onSelect(it)
            }
        }
        adapter.e_3 = {_,_->
            onHistoryListener?.onHome(true)
        }
    }
    private fun getHistory() {
        scope.launch (Dispatchers.IO) {
            // If getAll returns null, loading stops and the current list is left unchanged.
            val sessionEntities = AppDatabase.get(context = ChatAIApp.getAppContext()).sessionDao().getAll()?: return@launch
            val list = mutableListOf<HistoryItem>()
            // Resolve the display names of the roles referenced by each session
            sessionEntities.forEach {
                // A stored botName takes priority; a botId of -1 skips the lookup, and an unknown
                // role also leaves the name null.
                var botName:String?=null
                if (it.botName.isNotEmpty()){
                    botName = it.botName
                } else {
                    if (it.botId != -1L){
                        botName = AppDatabase.get(context).roleDao().getById(it.botId)?.name
                    }
                }
                var userName:String?=null
                if (it.userId != -1L){
                    userName = AppDatabase.get(context).roleDao().getById(it.userId)?.name
                }
                list.add(HistoryItem(it,botName,userName))
            }
            // The list is built off the main thread and swapped in on Main, so the adapter never
            // sees it half-filled.
            withContext(Dispatchers.Main) {
                historyItems.clear()
                historyItems.addAll(list)
                adapter.notifyDataSetChanged()
                updateSelection()
            }
        }
    }
    fun updateSelection(){
        // The matching row is always notified, and any other row only if it was selected: moving
        // from session 3 to session 5 notifies both rows.
        historyItems.forEachIndexed { index, historyItem ->
            val chatting = chattingSessionEntity
            if (chatting != null && chatting.id == historyItem.session.id){
                historyItem.isSelected  = true
                adapter.notifyItemChanged(index)
            } else if(historyItem.isSelected){
                historyItem.isSelected = false
                adapter.notifyItemChanged(index)
            }
        }
    }
    /**
     * Reads the measured height, so this is 0 before layout.
     */
    fun getSpaceTopHeight():Int{
        return binding.spaceTop.height
    }
}
