/*
 * Shows a list of chat sessions, their first question and answer text, in a RecyclerView and keeps
 * it in sync with the database. setupViews builds the adapter over the shared items list and then
 * calls updateData. updateData reads sessions from getSessions and message text on the IO
 * dispatcher, then swaps the list contents on the main thread. Selection, EventBus session updates
 * and the delete-all dialog all change the same items list and tell the adapter which rows
 * changed.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import chat.session.SessionListener
import chat.session.SessionState

import app.history.ui.ClearAllClickListener
import app.history.ui.DeleteAllSessionsCoroutine
import app.history.ui.HistoryItemClickListener
import app.history.ui.ItemChildClickListener
import app.history.ui.NewChatClickListener

import app.ui.dialog.ConfirmDialog
import app.ui.dialog.InputCallback

import com.talsania.chatgpt.ai.chatbot.free.R
import com.talsania.chatgpt.ai.chatbot.free.adapter.HistoryAdapter
import com.talsania.chatgpt.ai.chatbot.free.base.BaseFragment
import com.talsania.chatgpt.ai.chatbot.free.bean.HistoryItem
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase
import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity
import com.talsania.chatgpt.ai.chatbot.free.databinding.FragmentHistoryBinding
import com.talsania.chatgpt.ai.chatbot.free.ui.views.HistoryDecoration

import org.greenrobot.eventbus.EventBus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class AbsHistoryFragment @JvmOverloads constructor(var callback: SessionListener? = null) :
    BaseFragment<FragmentHistoryBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun saveSession(fragment: AbsHistoryFragment, context: Context, sessionEntity: SessionEntity) {
            sessionEntity.showIn = (if (fragment is AllHistoryFragment) 0x1111111E else 0x1111111D) and sessionEntity.showIn
            if ((sessionEntity.showIn and 0x1111111E) == 0 && (sessionEntity.showIn and 0x1111111D) == 0) {
                // Shown in no list any more: remove its records and the session itself
                AppDatabase.getDatabase(context).messageDao().deleteMessagesBySessionId(sessionEntity.id)
                AppDatabase.getDatabase(context).sessionDao().deleteSession(sessionEntity)
            } else {
                AppDatabase.getDatabase(context).sessionDao().updateSession(sessionEntity)
            }
        }
    }

    /**
     * Assigned only in setupViews; updateData and the selection methods touch it, so they must not
     * run before setupViews.
     */
    lateinit var adapter: HistoryAdapter
    /**
     * Remembered so updateData can reapply the selection to the freshly built HistoryItem objects.
     */
    private var selectedSession: SessionEntity? = null
    @JvmField
    var historyMode = 0
    @JvmField
    val items = mutableListOf<HistoryItem>()

    /**
     * Called on the IO dispatcher; returning null leaves the current list untouched.
     */
    abstract fun getSessions(): MutableList<SessionEntity>?
    open fun inflateBinding(inflater: LayoutInflater): FragmentHistoryBinding {
        val root = layoutInflater.inflate(R.layout.fragment_history, null, false)
        val rootLayout = root as ConstraintLayout
        val llCreateChat: LinearLayout? = root.findViewById(R.id.ll_create_chat)
        if (llCreateChat != null) {
            val rvHistory: RecyclerView? = root.findViewById(R.id.rv_history)
            if (rvHistory != null) {
                val tvClear: TextView? = root.findViewById(R.id.tv_clear)
                if (tvClear != null) {
                    val tvCreateChat: TextView? = root.findViewById(R.id.tv_create_chat)
                    if (tvCreateChat != null) {
                        return FragmentHistoryBinding(rootLayout, rootLayout, llCreateChat, rvHistory, tvClear, tvCreateChat)
                    }
                    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(
                        R.id.tv_create_chat))
                }
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(
                    R.id.tv_clear))
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(
                R.id.rv_history))
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(
            R.id.ll_create_chat))
    }

    override fun shouldAutoBind(): Boolean {
        return true
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        return inflateBinding(inflater)
    }

    override fun setupViews() {
        // In mode 0 the clear action shows only in AllHistoryFragment; the unconditional true just
        // before is always replaced.
        if (historyMode == 0) {
            mBaseBinding.tvClear.isVisible = true
            if (this is AllHistoryFragment) {
                mBaseBinding.tvClear.isVisible = true
            } else {
                mBaseBinding.tvClear.isVisible = false
            }
            mBaseBinding.contentLayout.setBackgroundColor(
                ResourcesCompat.getColor(resources, R.color.white, null)
            )
        } else {
            mBaseBinding.tvClear.isVisible = false
            mBaseBinding.llCreateChat.isVisible = false
            mBaseBinding.contentLayout.setBackgroundColor(
                ResourcesCompat.getColor(resources, R.color.color_bg_main_history, null)
            )
        }
        // No overscroll effect before Android 12
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            mBaseBinding.rvHistory.overScrollMode = View.OVER_SCROLL_NEVER
        }
        // The adapter must exist before updateData runs, because updateData sets showDelete on it.
        adapter = HistoryAdapter(items, historyMode)
        mBaseBinding.rvHistory.layoutManager = LinearLayoutManager(context)
        mBaseBinding.rvHistory.addItemDecoration(HistoryDecoration())
        mBaseBinding.rvHistory.adapter = adapter
        updateData()
        mBaseBinding.tvClear.setOnClickListener(ClearAllClickListener(this))
        mBaseBinding.llCreateChat.setOnClickListener(NewChatClickListener(this))
        adapter.setOnItemChildClickListener(ItemChildClickListener(this))
        adapter.setOnItemClickListener(HistoryItemClickListener(this))
    }

    override fun onMessageEvent(event: Any?) {
        when (event) {
            is SessionState -> {
                // Copies only showIn onto the first item whose session id matches and redraws that
                // row. The return leaves onMessageEvent, so later duplicates are not touched; an
                // unknown id or null session changes nothing.
                event.session?.let { newSession ->
                    // 更新session
                    items.forEachIndexed { index, item ->
                        if (item.session.id == newSession.id) {
                            item.session.showIn = newSession.showIn
                            adapter.notifyItemChanged(index)
                            return
                        }
                    }
                }
            }

        }


    }

    fun confirmDeleteAll() {
        // Nothing to delete, so no dialog; a detached fragment also returns early.
        if (items.isEmpty()) {
            return
        }
        val context = context ?: return
        val builder = ConfirmDialog.Builder(context)
        builder.setMessage(context.getString(R.string.delete_all_tips), true)
        builder.setCallback(
            object : InputCallback {
                override fun onCancel() {}

                // The action text is ignored; any submit starts the delete-all work on the main
                // dispatcher.
                override fun onSubmit(action: String) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        DeleteAllSessionsCoroutine(this@AbsHistoryFragment).run()
                    }
                }
            })
        builder.show()
    }

    fun setSelectedSession(selectedSession: SessionEntity?) {
        this.selectedSession = selectedSession
        // Marks every item with the chosen id and clears the ones selected before, calling
        // notifyItemChanged only for rows whose state changes. Passing null deselects all.
        items.forEachIndexed { index, historyItem ->
            if (this.selectedSession != null && this.selectedSession!!.id == historyItem.session.id) {
                // 选中
                historyItem.isSelected = true
                adapter.notifyItemChanged(index)
            } else if (historyItem.isSelected) {
                // 未选中，由选中变未选中
                historyItem.isSelected = false
                adapter.notifyItemChanged(index)
            }
        }
    }

    fun updateData() {
        // Skipped while the fragment is detached, since it needs lifecycleScope, context and the
        // adapter.
        if (!isAdded) {
            return
        }
        // Set on the main thread before the background work begins.
        adapter.showDelete = this is AllHistoryFragment
        lifecycleScope.launch(Dispatchers.IO) {
            val sessions = getSessions() ?: return@launch
            val newItems = mutableListOf<HistoryItem>()
            sessions.forEach { session ->
                var questionContent: String? = null
                var answerContent: String? = null
                // A stored question string wins; otherwise the text is loaded by message id, where
                // -1 means none. A missing message leaves the content null.
                if (session.question.isNotEmpty()) {
                    questionContent = session.question
                } else if (session.questionMessageId != -1L) {
                    // If the fragment loses its context mid-loop, the whole refresh is dropped and
                    // the old items stay shown.
                    val questionContext = context ?: return@launch
                    val questionMessage = AppDatabase.getDatabase(questionContext).messageDao()
                        .getMessageById(session.questionMessageId)
                    if (questionMessage != null) {
                        questionContent = questionMessage.content
                    }
                }
                if (session.answerMessageId != -1L) {
                    val answerContext = context ?: return@launch
                    val answerMessage = AppDatabase.getDatabase(answerContext).messageDao()
                        .getMessageById(session.answerMessageId)
                    if (answerMessage != null) {
                        answerContent = answerMessage.content
                    }
                }
                newItems.add(HistoryItem(session, questionContent, answerContent))
            }
            withContext(Dispatchers.Main) {
                // Items are replaced only on the main thread, where the adapter reads them, so it
                // never sees a half-built list.
                items.clear()
                items.addAll(newItems)
                adapter.notifyDataSetChanged()

                EventBus.getDefault().post(SessionState())
                // The new HistoryItem objects are separate from the old ones, so the remembered
                // selection is applied to them again.
                setSelectedSession(selectedSession)
            }
        }
    }

}
