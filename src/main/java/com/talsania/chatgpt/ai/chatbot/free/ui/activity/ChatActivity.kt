/*
 * Runs the chat screen. initView reads a ChatBridge from the intent's "data" bundle, wires the
 * input boxes, voice, speaker, history drawer, selection and sharing controls, and then either
 * opens the bridge's session or starts an empty chat. Prompts go out through sendChatCore to the
 * ChatSession held in chatHelper, which reports back through onChatUpdated, onCompletion, onError
 * and onRetry. Those callbacks edit chattingDataList, the same list ChatAdapter displays, so each
 * edit is followed by a notify call on the adapter. currentChat marks the reply row still waiting
 * for an answer, and answerPending keeps sends and retries from overlapping. finishSession
 * replaces chatHelper and empties the list, and callers refill it through setChattingList.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.LruCache
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp
import com.talsania.chatgpt.ai.chatbot.free.R
import com.talsania.chatgpt.ai.chatbot.free.adapter.ChatAdapter
import com.talsania.chatgpt.ai.chatbot.free.adapter.ChatItemDecoration
import com.talsania.chatgpt.ai.chatbot.free.bean.ChatBridge
import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData
import com.talsania.chatgpt.ai.chatbot.free.bean.Classification
import com.talsania.chatgpt.ai.chatbot.free.bean.ErrorMessage
import com.talsania.chatgpt.ai.chatbot.free.bean.Topic
import base.billing.core.BillingManager
import app.session.ChatSession
import app.session.ChatSendCallback
import app.support.CountryCodeHelper
import app.support.RewardTracker
import app.data.db.MessageEntity
import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityChattingBinding
import chat.session.SessionListener
import app.tokenizer.TokenCounting
import app.obdeno.TtsEngine
import app.obdeno.SpeechSettings
import app.ui.dialog.RateDialog
import com.talsania.chatgpt.ai.chatbot.free.ui.dialog.ShareDialog
import app.ui.dialog.SubscriptionDialog
import com.talsania.chatgpt.ai.chatbot.free.ui.dialog.RecommendationDialog
import com.talsania.chatgpt.ai.chatbot.free.ui.dialog.VoiceSpeedDialog
import app.ui.history.TopicSelectListener
import com.talsania.chatgpt.ai.chatbot.free.ui.views.TypewriterSpeaker
import com.talsania.chatgpt.ai.chatbot.free.ui.views.TypewriterView
import com.talsania.chatgpt.ai.chatbot.free.utils.NetworkMonitor
import com.talsania.chatgpt.ai.chatbot.free.utils.SoftKeyboardHelper
import com.talsania.chatgpt.ai.chatbot.free.utils.StatusBarHelper
import app.coroutine.support.CoroutineUtils
import app.analytics.Analytics as EventLogger
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase
import app.chat.ui.listeners.ChatDeleteClickListener
import app.chat.ui.listeners.ChatMessageClickListener
import app.chat.ui.listeners.ChatAdapterListener
import app.support.ApiFacade
import app.chat.ui.listeners.ChatMoreMenuClickListener
import app.chat.ui.listeners.VoiceInputListener
import app.chat.ui.listeners.VoiceToggleListener
import app.chat.ui.listeners.ChatDrawerClickListener
import app.chat.ui.listeners.BackToPreviousListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The activity is its own listener for session sends, session changes, topic picks, network state,
 * the share choice dialog and the voice speed dialog, so each of those sources calls straight into
 * the methods below.
 */
class ChatActivity : AbsChatActivity<ActivityChattingBinding>(), ChatSendCallback, SessionListener,
        TopicSelectListener, NetworkMonitor.Listener, ShareDialog.ShareListener, VoiceSpeedDialog.SpeedListener {
    /**
     * Created near the end of initView. Because initView can return before that point, onDestroy
     * checks isInitialized before it stops or shuts the engine down.
     */
    lateinit var ttsEngine: TtsEngine
    /**
     * Both onNewChat and finishSession reset this flag to false.
     */
    @JvmField
    var sessionPending = false

    /**
     * Record the prompt length before input change
     */
    var mainInputLength = 0

    /**
     * Record the prompt length before input change
     */
    var expandInputLength = 0
    /**
     * Set true only when the box being edited has a length different from the one last recorded
     * for it. InputWatcher resets it at the start of each afterTextChanged and uses it to skip the
     * limit dialog when the boxes are only being synchronised.
     */
    private var inputChanged = false
    /**
     * removeOverlayView and onBackPressed take this view out of clFrame. When it is not attached,
     * the reference is dropped instead.
     */
    @JvmField
    var overlayView: View? = null
    /**
     * Created in initView around chattingDataList. onConnected and onNetworkLost check
     * isInitialized because network callbacks can arrive before it exists.
     */
    lateinit var chatAdapter: ChatAdapter
    /**
     * Marks that the user typed something. refreshInputLayout sets it, and sendChatCore reads it
     * together with voiceInput to choose the click_send label, then clears both.
     */
    private var inputDirty = false
    /**
     * Set by onActivityResult when speech recognition returns text, and cleared after each send.
     */
    private var voiceInput = false
    /**
     * INPUT_STATE_IDLE or INPUT_STATE_EXPAND. refreshInputLayout resizes the bottom spacer only
     * when this value changes, so repeated layout passes in the same state do no extra work.
     */
    var inputState = INPUT_STATE_IDLE
    /**
     * True when some activity can handle ACTION_RECOGNIZE_SPEECH. It decides whether the voice
     * button group and its left spacer are shown.
     */
    var speechAvailable = false
    /**
     * Kept after initView so updatePreviousEntry can read showPreviousEntry.
     */
    private var chatBridge: ChatBridge? = null
    /**
     * In select mode, SHARE_TYPE_ALL shows only llShare2, while SHARE_TYPE_TXT shows share, delete
     * and the divider. A long press on a row selects TXT, and onShareSelected selects ALL.
     */
    @JvmField
    var shareType = SHARE_TYPE_ALL
    /**
     * ChatAdapter is built on this same instance, so every add, remove or clear here must be
     * followed by the matching adapter notify call or the list and the view go out of step.
     */
    @JvmField
    val chattingDataList = mutableListOf<ChattingData>()
    /**
     * Constructed with the activity as its context when the field is set up. scrollToBottom uses
     * it to find the last visible row.
     */
    val layoutManager = LinearLayoutManager(this)
    /**
     * A placeholder row with session id -1 and view type 4. setChattingList shows it when there
     * are no messages, and onChatUpdated finds it with indexOf and removes it once the first real
     * message arrives.
     */
    private val loadingData = ChattingData(MessageEntity(-1L, 1), 4)
    /**
     * Reused by refreshInputLayout for each text measurement, so no new Rect is allocated per
     * keystroke.
     */
    private val textBounds = Rect()
    /**
     * Bottom spacer height used in the idle input state. The expanded state uses 40dp instead.
     */
    var minInputHeight = CoroutineUtils.dp2px(10f)
    /**
     * Receives the new invisible window height from the global layout listener in initView, and
     * only when that height has changed.
     */
    private val keyboardListener = KeyboardListener()
    /**
     * Registered in initView and removed in onDestroy. When the drawer closes it saves the active
     * session.
     */
    private val drawerListener = DrawerStateListener()
    /**
     * Holds the speaker on/off setting and the speech speed that initView hands to the TTS engine.
     */
    @JvmField
    val ttsSupport = SpeechSettings()
    /**
     * Given to the adapter as externalSpeedRetriever and taken away again in onDestroy.
     */
    private val typewriterCallback = TypewriterCallback()
    /**
     * Text from the last recognition result. refreshInputLayout compares the box content with it
     * to tell whether the user edited after speaking.
     */
    private var recognizedText = ""

    override fun createBinding(): ActivityChattingBinding = ActivityChattingBinding.inflate(layoutInflater)

    override fun initView() {
        // Everything below depends on the ChatBridge. If the intent, the "data" bundle or the
        // parcel is missing, the method returns with no listeners, adapter or TTS engine set up.
        EventLogger.log("enter_chat")
        StatusBarHelper(this, true)
        val intent = intent ?: return
        val bundle = intent.getBundleExtra("data") ?: return
        val chattingBridge = bundle.getParcelable<ChatBridge>("chatting_bridge") ?: return

        // Register for network changes on the main thread
        val networkManager = NetworkMonitor.Manager.Holder.instance
        val registerTask = Runnable { networkManager.addListener(this@ChatActivity) }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            registerTask.run()
        } else {
            NetworkMonitor.mainHandler.post(registerTask)
        }

        // Sets the banner from the current connectivity, because onConnected and onNetworkLost
        // only report later changes.
        mBinding.gpNetworkErr.visibility = if (CoroutineUtils.isNetworkAvailable(this)) View.GONE else View.VISIBLE
        mBinding.editTextInput.requestFocus()
        // resolveActivity returns null when no installed app handles free-form speech recognition.
        // Any exception during the check also counts as unavailable.
        speechAvailable = try {
            val recognizeIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            recognizeIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            recognizeIntent.resolveActivity(packageManager) != null
        } catch (e: Exception) {
            false
        }
        if (speechAvailable) {
            mBinding.gpVoiceInput.visibility = View.VISIBLE
            mBinding.spaceEditInputLeft.visibility = View.VISIBLE
        } else {
            mBinding.gpVoiceInput.visibility = View.GONE
            mBinding.spaceEditInputLeft.visibility = View.GONE
        }
        // The remaining-free-uses chip is shown only to users who are not premium.
        mBinding.llFreeCount.visibility = if (!ChatAIApp.isPremium()) View.VISIBLE else View.GONE
        val rvChatting: View = mBinding.rvChatting
        // Before Android 12 (API 31), the overscroll edge effect is switched off for the chat
        // list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            rvChatting.overScrollMode = View.OVER_SCROLL_NEVER
        }
        // The speaker icon's selected state mirrors the saved on/off setting.
        mBinding.ivSpeaker.isSelected = ttsSupport.isSpeakerOn()
        // Expanding copies the short box's text into the large box. Collapsing copies it back.
        // Each copy fires the other box's InputWatcher with an equal length, which is the
        // synchronisation case InputWatcher treats specially.
        mBinding.ivInputExpand.setOnClickListener {
            mBinding.editTextInputExpand.setText(mBinding.editTextInput.text)
            mBinding.flInputStateExpand.visibility = View.VISIBLE
        }
        mBinding.ivInputCollapse.setOnClickListener {
            mBinding.editTextInput.setText(mBinding.editTextInputExpand.text)
            mBinding.flInputStateExpand.visibility = View.GONE
        }
        mBinding.ivClear.setOnClickListener {
            // 点击清除文本按钮
            mBinding.editTextInput.setText("")
        }
        // Clearing everything starts a new chat with clear set to true, which also empties both
        // input boxes.
        mBinding.tvClearAll.setOnClickListener { onNewChat(true) }
        mBinding.drawerLayout.addDrawerListener(drawerListener)
        // Shares the selected messages, in list order and joined by newlines, as plain text, then
        // leaves select mode.
        mBinding.llShare.setOnClickListener {
            shareText(this, joinMessages(getSelectedChattingData()))
            exitSelectMode()
        }
        mBinding.llDelete.setOnClickListener {
            chattingDataList.removeAll(getSelectedChattingData())
            exitSelectMode()
            chatAdapter.notifyDataSetChanged()
        }
        // Delete selected asks first and removes the rows from the database too.
        mBinding.llDelete.setOnClickListener(ChatDeleteClickListener(this))
        mBinding.llShare2.setOnClickListener {
            shareText(this, joinMessages(getSelectedChattingData()))
            exitSelectMode()
        }
        mBinding.ivSpeaker.setOnClickListener { v: View ->
            // 点击语音播放图标
            val autoPlay = !ttsSupport.isSpeakerOn()
            ttsSupport.toggleSpeaker()
            v.isSelected = autoPlay
            if (!autoPlay) {
                ttsEngine.engine.stop()
            }
        }
        mBinding.ivMore.setOnClickListener { ShareDialog(this).show(supportFragmentManager, "share") }
        // The speaker offers the TTS install when no engine is present; the more icon opens the
        // overlay menu (voice speed, share, favourite, rename, delete); the mic starts recognition.
        mBinding.ivSpeaker.setOnClickListener(VoiceToggleListener(this))
        mBinding.ivMore.setOnClickListener(ChatMoreMenuClickListener(this))
        findViewById<View>(R.id.iv_chatting_voice).setOnClickListener(VoiceInputListener(this))
        // Any size change of the input area scrolls the list so the newest message stays above it.
        mBinding.clChattingInput.setOnChangedListener { _, _, _, _ -> scrollToBottom() }

        // 监听键盘高度变化
        val window = window
        // FLAG_LAYOUT_NO_LIMITS is cleared so the window's invisible height
        // reflects the soft keyboard.
        if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            // Clears FLAG_LAYOUT_NO_LIMITS.
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        // decorViewDelta is a one-element array so the lambda can update the last seen height.
        // keyboardListener is called only when SoftKeyboardHelper reports a different invisible
        // height, not on every layout pass.
        val contentView = window.findViewById<FrameLayout>(android.R.id.content)
        val decorViewDelta = intArrayOf(SoftKeyboardHelper.getInvisibleHeight(window))
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val height = SoftKeyboardHelper.getInvisibleHeight(window)
            if (decorViewDelta[0] != height) {
                keyboardListener.onHeightChanged(height)
                decorViewDelta[0] = height
            }
        }
        contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // Keeps a reference to the layout listener in the content view's tags, under the key -8.
        contentView.setTag(-8, layoutListener)

        // Tapping the input background focuses the text box and asks the input method to show the
        // keyboard.
        mBinding.vBgChattingInput.setOnClickListener {
            mBinding.editTextInput.requestFocus()
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(mBinding.editTextInput, 0)
        }
        // The back-to-bottom button stays visible while the list can still scroll further down
        // (direction 1), and hides once the end is reached.
        mBinding.rvChatting.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                mBinding.ivBackToBottom.visibility =
                        if (recyclerView.canScrollVertically(1)) View.VISIBLE else View.GONE
            }
        })

        // 点击回到底部按钮
        mBinding.ivBackToBottom.setOnClickListener { scrollToBottom() }
        mBinding.ivChattingRecommendation.setOnClickListener {
            RecommendationDialog(this@ChatActivity).show(supportFragmentManager, "recommendation")
        }
        mBinding.ivChattingHistory.setOnClickListener {
            mBinding.drawerLayout.openDrawer(GravityCompat.END)
        }
        // The history icon toggles the drawer and hands it this screen as its callback.
        mBinding.ivChattingHistory.setOnClickListener(ChatDrawerClickListener(this))
        // The back-to-previous icon and its label share the same kind of listener, so either one
        // can be tapped.
        findViewById<View>(R.id.iv_back_to_previous).setOnClickListener(BackToPreviousListener(this))
        findViewById<View>(R.id.tv_back_to_previous).setOnClickListener(BackToPreviousListener(this))
        mBinding.llChattingToolBar.setOnClickListener {
            // 点击拦截，防止点击穿透到下面的列表
        }
        // Routed through onBackPressed so that select mode, the overlay and the drawer are closed
        // before the screen finishes.
        mBinding.ivChattingBack.setOnClickListener { onBackPressed() }
        // The idle/expanded choice depends on the width of spaceRatedInput, so the layout is
        // recomputed on every layout pass of that space, for example after rotation.
        mBinding.spaceRatedInput.viewTreeObserver.addOnGlobalLayoutListener {
            refreshInputLayout(mBinding.editTextInput.text.toString())
        }
        // Counters start at zero against the configured limit. The same LengthFilter caps both
        // boxes, so InputWatcher's "length >= limit" test is reached exactly when a box is full.
        mBinding.tvInputCounter.text = "0/" + configProvider.getCharacterLimit()
        mBinding.tvInputCounterExpand.text = "0/" + configProvider.getCharacterLimit()
        val inputFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(configProvider.getCharacterLimit()))
        mBinding.editTextInput.filters = inputFilters
        mBinding.editTextInputExpand.filters = inputFilters
        // Each watcher is bound to its own box, so the main and expanded lengths are tracked
        // separately.
        val inputWatcher = InputWatcher(mBinding.editTextInput)
        val inputExpandWatcher = InputWatcher(mBinding.editTextInputExpand)
        mBinding.editTextInput.addTextChangedListener(inputWatcher)
        mBinding.editTextInputExpand.addTextChangedListener(inputExpandWatcher)
        // Blank or whitespace-only text is not sent. sendType 3 is the value for which
        // sendChatCore logs the "text" click_send event.
        mBinding.ivChattingSend.setOnClickListener {
            val content = mBinding.editTextInput.text.toString()
            if (content.isNotBlank()) {
                sendChat(content, true, null, 3)
            }
        }
        // The send handler above goes through the free-use gate (appendMode true).
        mBinding.llFreeCount.setOnClickListener {
            startActivity(SubscriptionActivity.createIntent(this@ChatActivity, 2))
        }
        // The engine is created with the saved speed. onSpeedSelected later updates both the
        // wrapper and the live engine.
        ttsEngine = TtsEngine(this@ChatActivity)
        ttsEngine.setSpeechRate(ttsSupport.speed)
        chatBridge = chattingBridge
        // The prompt carried by the bridge prefills the box, with the cursor placed after it.
        mBinding.editTextInput.setText(chattingBridge.prompt)
        mBinding.editTextInput.setSelection(chattingBridge.prompt.length)
        chatAdapter = ChatAdapter(chattingDataList)
        mBinding.rvChatting.layoutManager = layoutManager
        mBinding.rvChatting.setScrollContainer(true)
        mBinding.rvChatting.addItemDecoration(ChatItemDecoration())
        mBinding.rvChatting.adapter = chatAdapter
        chatAdapter.externalSpeedRetriever = typewriterCallback
        // Runs in the background and then updates the back-to-previous entry on the main thread.
        checkPreviousSession()
        // Both branches call finishSession, which uses chatAdapter, so the adapter must already be
        // assigned here.
        val sessionEntity = chattingBridge.sessionEntity
        if (sessionEntity != null) {
            onSessionUpdated(sessionEntity)
        } else {
            onNewChat(false)
        }
        // This must come after onSessionUpdated or onNewChat, because both call
        // setSystemPrompt(""). Setting the topic earlier would be wiped out.
        currentTopic = chattingBridge.topic
        // With no topic the system prompt becomes an empty string.
        systemPrompt = chattingBridge.topic?.getTopic(this@ChatActivity) ?: ""
        // A tap in select mode toggles the row's selection, redraws only that row and refreshes
        // the "selected" counter.
        chatAdapter.onItemSelectListener = { chattingData: ChattingData ->
            chattingData.isSelected = !chattingData.isSelected
            chatAdapter.notifyItemChanged(chattingDataList.indexOf(chattingData))
            updateSelectedCount()
        }
        chatAdapter.onRetryListener = { _: ChattingData -> }
        // A long press opens select mode in text mode, with share and delete, and preselects the
        // pressed row.
        chatAdapter.onItemLongClickListener = { chattingData: ChattingData ->
            shareType = SHARE_TYPE_TXT
            enterSelectMode(chattingData)
        }
        // A retry from a row passes isFromCheck false, so the row is not adopted as currentChat
        // and the send carries no ErrorMessage.
        chatAdapter.onRetryListener = { chattingData: ChattingData ->
            retry(chattingData, false)
        }
        // The adapter's child buttons (stop, copy, regenerate, suggestion, retry, the answer's
        // "more" popup and the select masks) go to the screen's child-click listener.
        chatAdapter.setOnItemChildClickListener(ChatMessageClickListener(this))
        // Typing progress and its end (which clears answerPending) and the long press reach the screen.
        chatAdapter.listener = ChatAdapterListener(this)
        // Shows the stored free-use count once it has loaded.
        lifecycleScope.launch(Dispatchers.Main) {
            mBinding.tvCount.text = loadRecordEntity().toString()
        }
        // Queries purchases from the billing manager when the screen opens.
        BillingManager.getInstance().queryPurchases()

        // Counts screen entries up to 5 and offers the rating dialog on the 2nd and 4th entries.
        // For example, a stored 1 becomes 2 and the dialog shows; a stored 5 is neither written
        // nor shown. commit writes synchronously, so the new count is stored before the dialog
        // opens.
        val enterChattingCount = CoroutineUtils.getIntPref(ChatAIApp.getInstance(), "ENTER_CHATTING_COUNT", 0)
        val rating = if (enterChattingCount < 5) {
            val enterChattingNewCount = enterChattingCount + 1
            val editor: SharedPreferences.Editor = CoroutineUtils.editPrefs(ChatAIApp.getInstance())
            editor.putInt("ENTER_CHATTING_COUNT", enterChattingNewCount)
            editor.commit()
            enterChattingNewCount == 2 || enterChattingNewCount == 4
        } else {
            false
        }
        if (rating) {
            // A rating goes to the feedback screen.
            val listener = object : RateDialog.RateListener {
                override fun onRated() {
                    startActivity(Intent(this@ChatActivity, FeedbackActivity::class.java))
                }
            }
            EventLogger.log("rating", "show")
            RateDialog(listener, this).show()
        }
    }

    /**
     * Everything runs in one main-thread coroutine. The keyboard is hidden, chatHelper is created
     * if it does not exist, answerPending and the timing and token counts are set, and the request
     * is then handed to ChatSession. sendType 1 becomes the last boolean argument of sendChat.
     */
    override fun sendChatCore(content: String, isRegenerate: Boolean, errorMessage: ErrorMessage?, sendType: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            CoroutineUtils.hideKeyboard(this@ChatActivity)
            // chatHelper can be null after finishSession has detached an earlier session without a
            // new one yet, or before any chat was opened.
            if (chatHelper == null) {
                chatHelper = ChatSession(null, this@ChatActivity, configProvider)
            }
            answerStartTime = System.currentTimeMillis()
            answerPending = true
            // promptTokens is taken from the text actually sent, not from the box, because a retry
            // sends a stored prompt.
            promptTokens = TokenCounting.countTokens(content)
            // Regenerating keeps the current scroll position. A fresh send jumps to the bottom.
            lifecycleScope.launch(Dispatchers.Main) {
                if (!isRegenerate) {
                    scrollToBottom()
                }
            }
            // One free use is spent per send: the shown count drops when the answer commits it
            // (loadRecordEntity in onCompletion), and onError gives it back.
            lifecycleScope.launch(Dispatchers.Main) { SendChatCoreCoroutine(this@ChatActivity, isRegenerate).run() }
            chatHelper!!.sendChat(content, promptTokens, errorMessage, currentTopic, sendType == 1)
            // Selects the event label. Typed plus spoken gives text_voice; typed only gives text,
            // and only for sendType 3; spoken only gives voice; neither gives no event.
            if (inputDirty && voiceInput) {
                EventLogger.log("click_send", "text_voice")
            } else if (inputDirty) {
                if (sendType == 3) {
                    EventLogger.log("click_send", "text")
                }
            } else if (voiceInput) {
                EventLogger.log("click_send", "voice")
            }
            // The flags are cleared before the box is emptied. The watcher then sees empty text,
            // and refreshInputLayout does not mark the input dirty again.
            inputDirty = false
            voiceInput = false
            mBinding.editTextInput.setText("")
        }
    }

    /**
     * When the last visible row is not laid out, it simply scrolls to the last item. When that row
     * is taller than the list, it scrolls with a negative offset so the row's lower part shows,
     * plus 32dp. For example, a 1500px row in a 1000px list gives an offset of 500px plus 32dp.
     */
    fun scrollToBottom() {
        mBinding.ivBackToBottom.visibility = View.GONE
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val lastView = layoutManager.findViewByPosition(lastVisibleItemPosition)
        if (lastView == null) {
            layoutManager.scrollToPosition(chattingDataList.size - 1)
            return
        }
        if (mBinding.rvChatting.height < lastView.height) {
            val offset = lastView.height - mBinding.rvChatting.height + CoroutineUtils.dp2px(32f)
            layoutManager.scrollToPositionWithOffset(chattingDataList.size - 1, -offset)
        } else {
            layoutManager.scrollToPosition(chattingDataList.size - 1)
        }
    }

    /**
     * The previous-session check runs on the IO dispatcher. The entry's visibility is then updated
     * back on the main thread.
     */
    private fun checkPreviousSession() {
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                CheckPreviousSessionCoroutine(this@ChatActivity).run()
            }
            updatePreviousEntry()
        }
    }

    /**
     * finishSession(session) builds a new ChatSession bound to the chosen session. Its messages
     * are loaded on IO and then replace the displayed list on the main thread.
     */
    private fun clickSwitchSession(session: SessionEntity) {
        answerPending = false
        finishSession(session)
        chatHelper?.restartScope()
        lifecycleScope.launch(Dispatchers.Main) {
            val chattingData = withContext(Dispatchers.IO) { LoadSessionMessagesCoroutine(this@ChatActivity, session).run() }
            setChattingList(chattingData)
        }
    }

    /**
     * Returns whether it closed the end drawer, so onBackPressed can stop there.
     */
    private fun closeDrawerIfOpen(): Boolean {
        if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            mBinding.drawerLayout.closeDrawer(GravityCompat.END)
            return true
        }
        return false
    }

    /**
     * Returns true only when the overlay was attached and has just been removed. A reference to a
     * detached overlay is cleared and false is returned.
     */
    fun removeOverlayView(): Boolean {
        if (overlayView != null) {
            if (mBinding.clFrame.indexOfChild(overlayView!!) != -1) {
                mBinding.clFrame.removeView(overlayView)
                return true
            }
            overlayView = null
        }
        return false
    }

    /**
     * Returns false at once when not in select mode. Otherwise it clears every row's selection,
     * restores the input area and toolbar icons, turns off the adapter's select mode and redraws
     * all rows.
     */
    fun exitSelectMode(): Boolean {
        if (!chatAdapter.selectMode) {
            return false
        }
        for (data in chattingDataList) {
            data.isSelected = false
        }
        mBinding.llSelectActionContainer.visibility = View.GONE
        mBinding.clChattingInput.visibility = View.VISIBLE
        mBinding.tvSelectedNum.visibility = View.GONE
        mBinding.llFreeCount.visibility = if (!ChatAIApp.isPremium()) View.VISIBLE else View.GONE
        mBinding.ivSpeaker.visibility = View.VISIBLE
        mBinding.ivChattingRecommendation.visibility = View.VISIBLE
        mBinding.ivChattingHistory.visibility = View.VISIBLE
        mBinding.ivMore.visibility = View.VISIBLE
        return if (chatAdapter.selectMode) {
            chatAdapter.selectMode = false
            chatAdapter.notifyDataSetChanged()
            true
        } else {
            false
        }
    }

    /**
     * Selected rows, in display order.
     */
    fun getSelectedChattingData(): List<ChattingData> = chattingDataList.filter { it.isSelected }

    /**
     * Releases the send guard. With no pending reply row it returns at once. Otherwise the failure
     * time is recorded, the row takes the failed message and the ERROR state, and the free count
     * is given back on the main thread.
     */
    override fun onError(session: ChatSession, promptEntity: MessageEntity, messageEntity: MessageEntity, stopped: Boolean) {
        answerPending = false
        val chatData = currentChat ?: return
        RewardTracker.recordAnswerTime(CountryCodeHelper.getCountryCode(this), "fail")
        val index = chattingDataList.indexOf(chatData)
        if (index >= 0) {
            chatData.messageEntity = messageEntity
            chatData.setState(ChattingData.ERROR)
            replySpeaking = false
            chatAdapter.notifyItemChanged(index)
        }
        lifecycleScope.launch(Dispatchers.Main) {
            val countView = mBinding.tvCount
            // A failed answer refunds the use its send spent.
            val count = ApiFacade.repository.recorder.resetFreeCountByError(this@ChatActivity)
            countView.text = count.toString()
        }
    }

    /**
     * Same as the clear-all button: the drawer closes and both input boxes are emptied.
     */
    override fun onNewSession() {
        closeDrawerIfOpen()
        onNewChat(true)
    }

    /**
     * Resets the screen to an empty chat: the flags are cleared, currentSession is null (which
     * hides the back-to-previous entry), chatHelper is replaced with a session-less ChatSession,
     * the list shows only the placeholder, and the system prompt is emptied.
     */
    override fun onNewChat(clear: Boolean) {
        closeDrawerIfOpen()
        sessionPending = false
        answerPending = false
        currentSession = null
        if (clear) {
            mBinding.editTextInput.setText("")
            mBinding.editTextInputExpand.setText("")
        }
        finishSession(null)
        setChattingList(null)
        updatePreviousEntry()
        systemPrompt = ""
    }

    /**
     * Selecting the session that is already active does nothing beyond closing the drawer. Any
     * other session is loaded, currentSession is cleared, the previous entry is hidden and the
     * free count is reloaded.
     */
    override fun onSessionUpdated(sessionEntity: SessionEntity) {
        closeDrawerIfOpen()
        answerPending = false
        val activeSession = chatHelper?.session
        if (activeSession != null && sessionEntity.id == activeSession.id) return
        EventLogger.log("chat_list_click", "switch")
        clickSwitchSession(sessionEntity)
        currentSession = null
        updatePreviousEntry()
        systemPrompt = ""
        lifecycleScope.launch(Dispatchers.Main) {
            val countView = mBinding.tvCount
            val count = loadRecordEntity()
            countView.text = count.toString()
        }
    }

    /**
     * The failed row returns to LOADING, with speaking off, while ChatSession asks again.
     */
    override fun onRetry(session: ChatSession, errorMessage: ErrorMessage) {
        val index = chattingDataList.indexOf(errorMessage.chattingData)
        if (index >= 0) {
            errorMessage.chattingData.setState(ChattingData.LOADING)
            replySpeaking = false
            chatAdapter.notifyItemChanged(index)
        }
        scrollToBottom()
    }

    /**
     * Called with the message just sent. The placeholder is removed, the message is appended as
     * view type 1 for role 1 and as 2 otherwise, and then an empty LOADING reply row is appended
     * and becomes currentChat. Without a bound session the row uses session id -1.
     */
    override fun onChatUpdated(session: ChatSession, messageEntity: MessageEntity) {
        mBinding.gpBackToPrevious.visibility = View.GONE
        val loadingIndexOfData = chattingDataList.indexOf(loadingData)
        if (loadingIndexOfData >= 0) {
            chattingDataList.remove(loadingData)
            chatAdapter.notifyItemRemoved(loadingIndexOfData)
        }
        mBinding.ivChattingRecommendation.visibility = View.VISIBLE
        chattingDataList.add(ChattingData(messageEntity, if (messageEntity.role == 1) 1 else 2))
        chatAdapter.notifyItemInserted(chattingDataList.size - 1)

        // 自动填充待回复信息
        val sessionId = session.session?.id ?: -1L
        val chatData = ChattingData(MessageEntity(sessionId, 2), 2)
        currentChat = chatData
        chatData.setState(ChattingData.LOADING)
        replySpeaking = false
        chattingDataList.add(currentChat!!)
        chatAdapter.notifyItemInserted(chattingDataList.size - 1)
        scrollToBottom()
    }

    /**
     * isBindingReady guards against callbacks that arrive before the views exist. If the pending
     * reply is the last row, it is retried as a check retry, and then all rows are rebound.
     */
    override fun onConnected(networkType: NetworkMonitor.NetworkType) {
        if (!isBindingReady) return
        mBinding.gpNetworkErr.visibility = View.GONE
        val chatData = currentChat
        if (chatData != null && chattingDataList.indexOf(chatData) == chattingDataList.size - 1) {
            retry(currentChat!!, true)
        }
        if (::chatAdapter.isInitialized) {
            chatAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Shows the network error banner and rebinds all rows. A lost connection does not change
     * currentChat.
     */
    override fun onNetworkLost() {
        if (!isBindingReady) return
        mBinding.gpNetworkErr.visibility = View.VISIBLE
        if (::chatAdapter.isInitialized) {
            chatAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The free count is reloaded on every completion. With a pending row, the answer is stored,
     * the row enters TYPING and is read aloud if the speaker is on. Reaching configProvider's
     * token cap opens a non-cancelable subscription dialog. currentChat is then cleared so the
     * next send gets a new row.
     */
    override fun onCompletion(session: ChatSession, messageEntity: MessageEntity, errorMessage: ErrorMessage?, totalTokens: Int) {
        reportElapsedTime()
        lifecycleScope.launch(Dispatchers.Main) {
            val countView = mBinding.tvCount
            val count = loadRecordEntity()
            countView.text = count.toString()
        }
        val chatData = currentChat ?: return
        val index = chattingDataList.indexOf(chatData)
        if (index >= 0) {
            chatData.messageEntity = messageEntity
            chatData.setState(ChattingData.TYPING)
            if (ttsSupport.isSpeakerOn()) {
                TtsEngine.speak(ttsEngine, chatData.messageEntity.content, false, 2)
                replySpeaking = true
            } else {
                replySpeaking = false
            }
            chatAdapter.notifyItemChanged(index)
            if (totalTokens >= configProvider.getMaxTokens()) {
                val builder = SubscriptionDialog.Builder(this)
                builder.params.cancelable = false
                val string = getString(R.string.completion_limited_tips)
                builder.setMessage(string)
                builder.setActionCallback(object : SubscriptionDialog.ActionCallback {
                    override fun onConfirm() {
                        if (!ChatAIApp.isPremium()) {
                            EventLogger.log("output_limit_free", "premium")
                        }
                        startActivity(SubscriptionActivity.createIntent(this@ChatActivity, 2))
                    }

                    override fun onCancel() {}

                    override fun onRetry() {}
                })
                builder.show()
                if (ChatAIApp.isPremium()) {
                    EventLogger.log("output_limit_premium")
                } else {
                    EventLogger.log("output_limit_free", "show")
                }
            }
        }
        currentChat = null
    }

    /**
     * The reward can be reported from a background coroutine, so the label is updated on the main
     * thread.
     */
    override suspend fun onUserEarnedReward(count: Int) {
        withContext(Dispatchers.Main) {
            mBinding.tvCount.text = count.toString()
        }
    }

    /**
     * Opens select mode with no row preselected and only the second share button shown.
     */
    override fun onShareSelected() {
        EventLogger.log("share_choose", "selected")
        shareType = SHARE_TYPE_ALL
        enterSelectMode(null)
    }

    /**
     * The topic's prompt text fills the box with the cursor at the end. The keyboard is requested
     * only when the input method manager is active, and the topic text becomes the system prompt.
     */
    override fun onSelect(classification: Classification, topic: Topic) {
        currentTopic = topic
        // 设置输入框的内容为话题
        mBinding.editTextInput.setText(topic.getPrompts(this))
        mBinding.editTextInput.setSelection(topic.getPrompts(this).length)
        // 选中话题，显示键盘
        val editText = mBinding.editTextInput
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputManager.isActive) {
            inputManager.showSoftInput(editText, 0)
        }
        systemPrompt = topic.getTopic(this)
    }

    /**
     * Each back press undoes one layer in this order: select mode, overlay, drawer. Only when none
     * of these is open are the shared session and the send guard cleared before the screen
     * finishes.
     */
    override fun onBackPressed() {
        if (exitSelectMode()) return
        if (removeOverlayView()) return
        if (overlayView != null) {
            if (mBinding.clFrame.indexOfChild(overlayView!!) != -1) {
                mBinding.clFrame.removeView(overlayView)
                return
            }
            overlayView = null
        }
        if (closeDrawerIfOpen()) return
        currentSession = null
        answerPending = false
        super.onBackPressed()
        EventLogger.log("chat_click_back")
    }

    /**
     * The speed is stored on the wrapper every time, and applied to the live engine only once it
     * reports ready.
     */
    override fun onSpeedSelected(speed: Float) {
        ttsEngine.speechRate = speed
        if (ttsEngine.ready) {
            ttsEngine.engine.setSpeechRate(speed)
        }
    }

    /**
     * A null row opens select mode with nothing selected. Otherwise that row's selection is
     * toggled. The input area, free-count chip and toolbar icons are hidden until exitSelectMode
     * brings them back.
     */
    fun enterSelectMode(chattingData: ChattingData?) {
        chatAdapter.selectMode = true
        if (chattingData != null) {
            chattingData.isSelected = !chattingData.isSelected
        }
        chatAdapter.notifyDataSetChanged()
        mBinding.llSelectActionContainer.visibility = View.VISIBLE
        mBinding.tvSelectedNum.visibility = View.VISIBLE
        if (shareType == SHARE_TYPE_ALL) {
            mBinding.llShare.visibility = View.GONE
            mBinding.llDelete.visibility = View.GONE
            mBinding.vLine.visibility = View.GONE
            mBinding.llShare2.visibility = View.VISIBLE
        } else {
            mBinding.llShare.visibility = View.VISIBLE
            mBinding.llDelete.visibility = View.VISIBLE
            mBinding.vLine.visibility = View.VISIBLE
            mBinding.llShare2.visibility = View.GONE
        }
        mBinding.clChattingInput.visibility = View.GONE
        mBinding.llFreeCount.visibility = View.GONE
        mBinding.ivSpeaker.visibility = View.GONE
        mBinding.ivChattingRecommendation.visibility = View.GONE
        mBinding.ivChattingHistory.visibility = View.GONE
        mBinding.ivMore.visibility = View.GONE
        updateSelectedCount()
    }

    /**
     * Cancels the old session's coroutine scope and detaches its session, listener and config so
     * late results cannot reach this screen. It then empties the list and creates a new
     * ChatSession for the given session, or an unbound one for null. The list is left empty for
     * the caller to fill.
     */
    private fun finishSession(session: SessionEntity?) {
        answerPending = false
        sessionPending = false
        val chat = chatHelper
        if (chat != null) {
            chat.scope.coroutineContext.cancel()
            chat.session = null
            chat.listener = null
            chat.config = null
            chatHelper = null
        }
        chattingDataList.clear()
        chatAdapter.notifyDataSetChanged()
        chatHelper = ChatSession(session, this, configProvider)
    }

    /**
     * answerPending blocks a second retry while one is in flight. It is reset below when no retry
     * prompt can be fetched, for example when chatHelper is null, so later retries are not
     * blocked.
     */
    fun retry(chattingData: ChattingData, isFromCheck: Boolean) {
        if (answerPending) return
        // Logs by message state: states 2 and 8 log server_fail, state 4 logs no_network, and
        // other states log nothing before the retry goes ahead.
        val code = chattingData.messageEntity.state
        if (code != 2 && code != 8) {
            if (code == 4) {
                EventLogger.log("click_try_again", "no_network")
            }
        } else {
            EventLogger.log("click_try_again", "server_fail")
        }
        answerPending = true
        // An existing currentChat keeps its row and state. Only a retry of the last row with no
        // reply in progress adopts this row; an older row is asked again below and stays as it is.
        if (currentChat == null && isFromCheck) {
            currentChat = chattingData
            chattingData.setState(ChattingData.LOADING)
            replySpeaking = false
        }
        // The stored prompt is loaded on IO only while chatHelper exists. It is resent as a
        // regeneration with sendType 2, carrying an ErrorMessage for this row only on a check
        // retry.
        lifecycleScope.launch(Dispatchers.Main) {
            val promptEntity = withContext(Dispatchers.IO) { chatHelper?.let { LoadRetryPromptCoroutine(this@ChatActivity, chattingData).run() } }
            if (promptEntity != null) {
                sendChat(promptEntity.content, true, if (isFromCheck) ErrorMessage(chattingData) else null, 2)
            } else {
                answerPending = false
            }
        }
    }

    /**
     * The back-to-previous entry shows only while a shared currentSession exists and the bridge
     * asked for the entry.
     */
    private fun updatePreviousEntry() {
        mBinding.gpBackToPrevious.visibility =
                if (currentSession != null && chatBridge?.showPreviousEntry == true) View.VISIBLE else View.GONE
    }

    /**
     * Opens a plain-text share chooser with the app name as subject. Failures are printed and
     * otherwise ignored.
     */
    fun shareText(mContext: Context, shareContent: String) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, mContext.resources.getString(R.string.app_name))
            intent.putExtra(Intent.EXTRA_TEXT, """
$shareContent
            """.trimIndent())
            mContext.startActivity(Intent.createChooser(intent, "Share to"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Renders every adapter item off screen. Each item gets a new holder, is bound, has its
     * controls hidden on reply rows, is measured at the list's width with unlimited height, laid
     * out and drawn to a cache. The items are stacked onto one white bitmap, written as a JPEG
     * under the app's external files "share" folder and sent with ACTION_SEND.
     */
    override fun onShareAll() {
        EventLogger.log("share_choose", "all")
        val recyclerView = mBinding.rvChatting
        @Suppress("UNCHECKED_CAST")
        val adapter = recyclerView.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
        // 截取为图片
        var bitmap: Bitmap? = null
        if (adapter != null) {
            val count = adapter.itemCount
            val paint = Paint()

            // 创建一个LruCache对象，用于缓存每个Item的Bitmap对象
            val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt() / 8
            // LruCache's default sizeOf counts each entry as 1, so this value caps the number of
            // cached rows. For example, a 256 MB heap gives 262144 / 8 = 32768 entries.
            val cache = LruCache<String, Bitmap>(maxMemory)
            var height = 0
            for (i in 0 until count) {
                val type = adapter.getItemViewType(i)
                val holder = adapter.createViewHolder(recyclerView, type)
                adapter.onBindViewHolder(holder, i)
                // View type 2 rows are the reply rows that carry the loading group and the copy,
                // regenerate, more, stop, retry and select-mask controls, and these are hidden
                // from the image.
                if (type == 2) {
                    // 隐藏回复消息上的操作控件
                    holder.itemView.findViewById<Group>(R.id.gp_loading)?.visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.tv_copy)?.visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.tv_regenerate)?.visibility = View.GONE
                    holder.itemView.findViewById<ImageView>(R.id.iv_message_more)?.visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.tv_stop)?.visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.tv_retry)?.visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.v_select_mask)?.visibility = View.GONE
                }
                // 测量每个Item的宽度和高度
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

                // 布局每个Item
                holder.itemView.layout(0, 0, holder.itemView.measuredWidth, holder.itemView.measuredHeight)

                // 获取每个Item的Bitmap对象
                holder.itemView.isDrawingCacheEnabled = true
                // The drawing cache can be null when a row cannot be drawn. Such rows stay out of
                // the cache and are skipped when the image is composed.
                holder.itemView.buildDrawingCache()
                val drawingCache = holder.itemView.drawingCache
                if (drawingCache != null) {
                    cache.put(i.toString(), drawingCache)
                }

                // 累加每个Item的高度
                height += holder.itemView.measuredHeight
            }

            // 创建一个Bitmap对象，用于绘制整个RecyclerView
            bitmap = Bitmap.createBitmap(recyclerView.measuredWidth, height, Bitmap.Config.ARGB_8888)
            // The canvas is filled white before the rows are drawn, so transparent row backgrounds
            // come out white in the JPEG.
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)

            // 绘制每个Item的Bitmap对象
            var top = 0
            for (i in 0 until count) {
                // A row without a drawing cache (too large to draw) is left out.
                val bitmap1: Bitmap = cache.get(i.toString()) ?: continue
                // Rows are drawn top to bottom, each one starting where the previous cached row
                // ended.
                canvas.drawBitmap(bitmap1, 0f, top.toFloat(), paint)
                top += bitmap1.height
                bitmap1.recycle()
            }
        }
        val externalFilesDir = getExternalFilesDir("")
        // The file name uses the current time in milliseconds, so each share writes a new file.
        val path = externalFilesDir!!.absolutePath + "/share/" + System.currentTimeMillis() + ".jpg"
        var saved = false
        if (bitmap != null) {
            var success = true
            var fos: FileOutputStream? = null
            try {
                val file = File(path)
                // The "share" folder is created the first time an image is written.
                if (!file.exists()) {
                    file.parentFile?.mkdirs()
                    file.createNewFile()
                }
                fos = FileOutputStream(file)
                // JPEG at quality 100. The file is shared only when no IOException occurred.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
            } catch (e: IOException) {
                e.printStackTrace()
                success = false
            } finally {
                try {
                    fos?.close()
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
            saved = success
        }
        if (saved) {
            val file = File(path)
            // From Android 7 (API 24) a content URI from the "<packageName>.provider" FileProvider
            // is used. This authority must match the provider declared in the manifest. Older
            // versions use a file URI.
            val imageUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(this, "$packageName.provider", file)
            } else {
                Uri.fromFile(file)
            }
            if (imageUri != null) {
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "video/*;image/*"
                    intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A null or empty list shows only the loading placeholder and hides the recommendation icon.
     * In both cases the whole list is redrawn and scrolled to the end.
     */
    private fun setChattingList(chattingData: List<ChattingData>?) {
        chattingDataList.clear()
        if (chattingData.isNullOrEmpty()) {
            chattingDataList.add(loadingData)
            mBinding.ivChattingRecommendation.visibility = View.GONE
        } else {
            chattingDataList.addAll(chattingData)
            mBinding.ivChattingRecommendation.visibility = View.VISIBLE
        }
        chatAdapter.notifyDataSetChanged()
        scrollToBottom()
    }

    /**
     * Counts the selected rows across the whole list and shows the number through the selected_num
     * string.
     */
    fun updateSelectedCount() {
        var num = 0
        for (chatGPTData in chattingDataList) {
            if (chatGPTData.isSelected) {
                num++
            }
        }
        mBinding.tvSelectedNum.text = getString(R.string.selected_num, num)
    }

    /**
     * Joins message contents with a newline between them and none at the end. For example, "a",
     * "b" and "c" give "a\nb\nc", and an empty list gives "".
     */
    fun joinMessages(datas: List<ChattingData>): String {
        val stringBuilder = StringBuilder()
        for ((i, data) in datas.withIndex()) {
            stringBuilder.append(data.messageEntity.content)
            if (i != datas.size - 1) {
                stringBuilder.append("\n")
            }
        }
        return stringBuilder.toString()
    }

    override fun onDestroy() {
        // Without the "data" bundle initView stops early, and neither the adapter nor the engine exists.
        if (::chatAdapter.isInitialized) chatAdapter.externalSpeedRetriever = null
        // The drawer listener is removed and the TTS engine stopped and shut down before
        // super.onDestroy. The network listener is removed afterwards, on the main thread.
        mBinding.drawerLayout.removeDrawerListener(drawerListener)
        if (::ttsEngine.isInitialized) {
            ttsEngine.engine.stop()
            ttsEngine.engine.shutdown()
        }
        super.onDestroy()

        // Unregister from network changes on the main thread
        val networkManager = NetworkMonitor.Manager.Holder.instance
        val unregisterTask = Runnable { networkManager.removeListener(this@ChatActivity) }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            unregisterTask.run()
        } else {
            NetworkMonitor.mainHandler.post(unregisterTask)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the speech request code is handled, and only the first, best-ranked result is used.
        // It is appended rather than replacing the text. The watcher then compares the whole box
        // with recognizedText: a box holding "hi " plus "there" becomes "hi there", which differs
        // from "there", so the input counts as typed too.
        if (requestCode == REQUEST_CODE_RECOGNIZE_SPEECH && data != null) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (!result.isNullOrEmpty()) {
                val text = result[0]
                recognizedText = text
                voiceInput = true
                mBinding.editTextInput.append(text)
            }
        }
    }

    /**
     * When the drawer closes, the active session is written to the database on IO so changes made
     * from the drawer persist. If a shared currentSession exists, the previous-session check runs
     * again.
     */
    inner class DrawerStateListener : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
        override fun onDrawerOpened(drawerView: View) {}
        override fun onDrawerClosed(drawerView: View) {
            if (chatHelper != null && chatHelper!!.session != null) {
                lifecycleScope.launch(Dispatchers.IO) {
                    chatHelper?.session?.let { AppDatabase.getInstance(this@ChatActivity).sessionDao().updateSession(it) }
                }
            }
            if (currentSession != null) {
                checkPreviousSession()
            }
        }

        override fun onDrawerStateChanged(newState: Int) {}
    }

    /**
     * A positive invisible height means the keyboard is up. The list is then scrolled to the
     * bottom and the cursor shown. At zero the cursor is hidden. isBindingReady guards against
     * layout events before the views exist.
     */
    inner class KeyboardListener : SoftKeyboardHelper.Listener {
        override fun onHeightChanged(height: Int) {
            if (height > 0) {
                if (isBindingReady) {
                    scrollToBottom()
                }
                if (isBindingReady) {
                    mBinding.editTextInput.isCursorVisible = true
                }
            } else {
                if (isBindingReady) {
                    mBinding.editTextInput.isCursorVisible = false
                }
            }
        }
    }

    /**
     * Tracks the length of each box separately, so a copy between boxes can be told from a real
     * edit. When both boxes hold the same length at or above the limit, the limit dialog is shown
     * only if this change altered the length. Any other state passes the length on to
     * showCharacterLimitDialog.
     */
    inner class InputWatcher(private val editText: EditText) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            editable ?: return
            val input = editable.toString()
            inputChanged = false
            if (editText == mBinding.editTextInput) {
                if (mainInputLength != input.length) {
                    inputChanged = true
                }
                mainInputLength = input.length
            } else if (editText == mBinding.editTextInputExpand) {
                if (expandInputLength != input.length) {
                    inputChanged = true
                }
                expandInputLength = input.length
            }
            // The limit event name depends on whether the user is premium.
            if (input.length >= configProvider.getCharacterLimit()) {
                if (ChatAIApp.isPremium()) {
                    EventLogger.log("input_1000")
                } else {
                    EventLogger.log("input_400")
                }
            }
            // Measures with the main box's paint and line count even when the expanded box
            // changed, so the collapsed layout stays in step with the synchronised text.
            refreshInputLayout(input)
            // Example: collapsing copies 400 characters into a main box that already holds 400.
            // Its length does not change, so inputChanged stays false and no dialog appears.
            if (mainInputLength == expandInputLength && mainInputLength >= configProvider.getCharacterLimit()) {
                //输入框长度达到上限值
                if (inputChanged) {
                    //被修改了，才显示字数提示，否则同步的时候也显示
                    showCharacterLimitDialog(input.length)
                }
            } else {
                showCharacterLimitDialog(input.length)
            }
        }
    }

    inner class TypewriterCallback : TypewriterView.SpeakerProvider {
        override fun getSpeaker(): TypewriterSpeaker? {
            // Only requires the engine to be initialized while speaking; no speaker is handed out
            if (replySpeaking) ttsEngine
            return null
        }
    }

    /**
     * Updates the token count and both counters. It then chooses the input layout: one line whose
     * measured width fits spaceRatedInput keeps the idle look, and anything else expands it and
     * shows the counter. It also shows the expand icon from 4 lines on, and marks the input dirty.
     */
    fun refreshInputLayout(input: String) {
        val paint = mBinding.editTextInput.paint
        paint.getTextBounds(input, 0, input.length, textBounds)
        promptTokens = TokenCounting.countTokens(input)
        mBinding.tvInputCounter.text = input.length.toString() + "/" + configProvider.getCharacterLimit()
        mBinding.tvInputCounterExpand.text = input.length.toString() + "/" + configProvider.getCharacterLimit()
        // Switching back to idle needs a 4px margin. For example, with a 600px space, text 598px
        // wide while expanded hides the counter but keeps the expanded spacing until the text is
        // 596px or narrower.
        if (mBinding.editTextInput.lineCount < 2 &&
                textBounds.right - textBounds.left <= mBinding.spaceRatedInput.width) {
            if (textBounds.right - textBounds.left <= mBinding.spaceRatedInput.width - 4 &&
                    inputState != INPUT_STATE_IDLE) {
                inputState = INPUT_STATE_IDLE
                mBinding.spaceEditInputLeft.visibility = if (speechAvailable) View.VISIBLE else View.GONE
                val params = mBinding.spaceEditInputBottom.layoutParams
                params.height = minInputHeight
                mBinding.spaceEditInputBottom.layoutParams = params
                mBinding.spaceEditInputBottom.requestLayout()
            }
            mBinding.gpCounter.visibility = View.GONE
            mBinding.dividerChattingVoiceInput.visibility = View.VISIBLE
        } else {
            if (inputState != INPUT_STATE_EXPAND) {
                inputState = INPUT_STATE_EXPAND
                mBinding.spaceEditInputLeft.visibility = View.GONE
                val params = mBinding.spaceEditInputBottom.layoutParams
                params.height = CoroutineUtils.dp2px(40f)
                mBinding.spaceEditInputBottom.layoutParams = params
                mBinding.spaceEditInputBottom.requestLayout()
            }
            mBinding.gpCounter.visibility = View.VISIBLE
            mBinding.dividerChattingVoiceInput.visibility = View.GONE
        }
        if (mBinding.editTextInput.lineCount >= 4) {
            mBinding.ivInputExpand.visibility = View.VISIBLE
        } else {
            mBinding.ivInputExpand.visibility = View.GONE
        }
        // After voice input, the box counts as typed only when its text differs from the
        // recognized text. The recognized text is then forgotten so later edits are judged as
        // plain typing.
        if (voiceInput) {
            if (input.isNotEmpty() && recognizedText != input) {
                inputDirty = true
                recognizedText = ""
            }
        } else if (input.isNotEmpty()) {
            inputDirty = true
        }
    }

    /**
     * The state and share-type constants feed inputState and shareType. The request code must
     * match the one used when recognition is started.
     */
    companion object {
        private const val INPUT_STATE_IDLE = 0
        private const val INPUT_STATE_EXPAND = 1
        private const val SHARE_TYPE_ALL = 0
        private const val SHARE_TYPE_TXT = 1
        private const val REQUEST_CODE_RECOGNIZE_SPEECH = 2

        /**
         * A single value shared by every instance. onNewChat, onSessionUpdated and onBackPressed
         * set it to null, and it decides whether the back-to-previous entry shows.
         */
        @JvmField
        var currentSession: SessionEntity? = null

        /**
         * Packs the bridge under "chatting_bridge" inside a "data" bundle, which are the two keys
         * initView reads. Without them initView returns early.
         */
        @JvmStatic
        fun newIntent(context: Context, chatBridge: ChatBridge): Intent {
            val intent = Intent(context, ChatActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("chatting_bridge", chatBridge)
            intent.putExtra("data", bundle)
            return intent
        }
    }
}
