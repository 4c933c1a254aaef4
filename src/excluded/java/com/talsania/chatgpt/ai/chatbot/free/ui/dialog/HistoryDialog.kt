/*
 * Shows the chat history full-screen for one session and passes the history view's choices (new
 * chat, back, a picked session) on to an outside listener, dismissing itself each time. The
 * session is kept in the fragment arguments so that it survives re-creation. After the first
 * global layout, the dialog records the history view's top space height. It then reports that
 * height and a pass counter to the view on the main thread, in passes that stop once the counter
 * reaches 2.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.talsania.chatgpt.ai.chatbot.free.R
import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutDialogHistoryBinding
import com.talsania.chatgpt.ai.chatbot.free.ui.views.HistoryListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A null session leaves the arguments untouched, so such an instance must get its arguments some
 * other way before sessionEntity is read.
 */
class HistoryDialog(
    sessionEntity: SessionEntity?,
    var historyListener: HistoryListener?
) : DialogFragment() {
    /** Fragment re-creation calls this constructor; the session comes back from the arguments. */
    constructor() : this(null, null)

    init {
        if (sessionEntity != null) arguments = Bundle().apply { putParcelable("session", sessionEntity) }
    }

    /**
     * Read from the arguments on every access: requireArguments throws when no arguments are set,
     * and the !! throws when the bundle has no "session" entry.
     */
    private val sessionEntity: SessionEntity
        get() = requireArguments().getParcelable("session")!!

    companion object {
        const val defaultStyle = DialogFragment.STYLE_NORMAL

        /**
         * Raises the pass counter, capped at 2, and reports it. The pass that reaches 1 reports
         * (height, 1, false). The pass that reaches 2 reports (height, 2, false) and only then
         * sets layoutFinished, so the view never gets true from here.
         */
        private fun scheduleLayoutWork(dialog: HistoryDialog) {
            if (!dialog.layoutFinished) {
                if (dialog.layoutCount < 2) {
                    ++dialog.layoutCount
                }
                if (dialog.layoutCount <= 1) {
                    dialog.binding.historyView.updateLayoutStatus(
                        dialog.spaceTopHeight,
                        dialog.layoutCount,
                        dialog.layoutFinished
                    )
                } else {
                    dialog.binding.historyView.updateLayoutStatus(
                        dialog.spaceTopHeight,
                        dialog.layoutCount,
                        dialog.layoutFinished
                    )
                    dialog.layoutFinished = true
                }
            }
        }

        fun scheduleLayout(dialog: HistoryDialog) {
            val message = "scheduleLayout count: ${dialog.layoutCount} spaceTopHeight: ${dialog.spaceTopHeight} startReLayout: ${dialog.startReLayout} layoutFinished: ${dialog.layoutFinished} context: ${dialog.context}"

            // Relayout only once both the history count and the top space height are known
            if (dialog.spaceTopHeight < 0 || dialog.layoutCount < 0 || dialog.layoutFinished) {
                return
            }

            // Posted to the main dispatcher instead of run inline, so it runs after the current
            // layout callback returns, and only while the fragment's lifecycle scope is active.
            dialog.lifecycleScope.launch(Dispatchers.Main) {
                scheduleLayoutWork(dialog)
            }
        }


        private fun loadHistory(dialog: HistoryDialog, context: Context) {
        }
    }

    private lateinit var binding: LayoutDialogHistoryBinding

    private var startReLayout: Boolean = false
    private var layoutFinished: Boolean = false
    /**
     * -1 means no pass has been counted yet; scheduleLayout does nothing while this is negative.
     */
    private var layoutCount: Int = -1
    /**
     * Stays -1 until the first global layout measures the history view.
     */
    private var spaceTopHeight: Int = -1

    override fun onDestroyView() {
        super.onDestroyView()
        // A re-created dialog comes from the no-argument constructor, so it has no listener until
        // one is assigned to this var.
        historyListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        context?.let {
            lifecycleScope.launch(Dispatchers.Main) {
                loadHistory(this@HistoryDialog, it)
            }
        }
        super.onCreate(savedInstanceState)
        // Set in onCreate because DialogFragment reads the style when it builds the dialog, which
        // happens after this.
        setStyle(defaultStyle, R.style.FullScreenDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LayoutDialogHistoryBinding.inflate(layoutInflater).also {
            binding = it
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.llRoot.setOnClickListener(DismissClickListener(this))
        binding.historyView.setChattingSessionEntity(sessionEntity)
        binding.historyView.updateSelection()
        binding.historyView.setOnHistoryListener(object : HistoryListener {
            override fun onNewChat() {
                historyListener?.onNewChat()
                dismiss()
            }

            // Unlike the other two callbacks, back dismisses before it notifies the listener.
            override fun onBack() {
                dismiss()
                historyListener?.onBack()
            }

            override fun onSessionSelected(sessionEntity: SessionEntity) {
                historyListener?.onSessionSelected(sessionEntity)
                dismiss()
            }
        })
        binding.historyView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first, so that only the first layout pass records the height and
                // schedules the relayout.
                binding.historyView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                startReLayout = true
                spaceTopHeight = binding.historyView.getSpaceTopHeight()
                scheduleLayout(this@HistoryDialog)
            }
        })
    }
}
