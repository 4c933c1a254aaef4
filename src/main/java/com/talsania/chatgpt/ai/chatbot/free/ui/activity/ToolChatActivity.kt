/*
 * Hosts a single-prompt tool screen: it reads a ToolChatBridge from the launching intent, sets up
 * the title, hint, input limit and counter, and hands clicks and text changes to listener objects
 * that receive this activity. sendChatCore formats the user's text with the bridge's prompt
 * resource, shows a progress dialog, consumes a free count and passes the prompt to a ChatSession.
 * The session reports back through onChatUpdated, which creates currentChat in the loading state,
 * and then onRetry, onError or onCompletion. Those callbacks share answerPending, currentChat,
 * promptingDialog and lastChattingData, and close the dialog and update the result view and free
 * count.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.activity

import android.os.Build
import android.text.InputFilter
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import app.ads.RewardAdManager
import app.data.db.MessageEntity
import app.session.ChatSendCallback
import app.session.ChatSession
import app.support.ApiFacade
import app.support.CountryCodeHelper
import app.support.RewardTracker
import app.tokenizer.TokenCounting
import app.ui.dialog.ProgressDialog
import app.ui.dialog.PromptFailedDialog
import app.ui.dialog.SubscriptionDialog
import app.chat.ui.listeners.RetryChatJob
import app.chat.ui.listeners.ToolChatBackListener
import app.chat.ui.listeners.ToolChatClearListener
import app.chat.ui.listeners.ToolChatCountJob
import app.chat.ui.listeners.ToolChatGenerateListener
import app.chat.ui.listeners.ToolChatRewardListener
import app.chat.ui.listeners.ToolChatCopyListener
import app.chat.ui.listeners.ToolChatTextWatcher

import app.analytics.Analytics

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp
import com.talsania.chatgpt.ai.chatbot.free.R
import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData
import com.talsania.chatgpt.ai.chatbot.free.bean.ErrorMessage
import com.talsania.chatgpt.ai.chatbot.free.bean.ToolChatBridge
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityToolChatBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ToolChatActivity : AbsChatActivity<ActivityToolChatBinding>(), ChatSendCallback {

    /**
     * Stays null until initView finds a bridge; while it is null, sendChatCore returns without
     * sending.
     */
    var chattingBridge: ToolChatBridge? = null
    /**
     * Assigned in sendChatCore before each request, so reading it before the first send throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pendingContent: String
    /**
     * At most one progress dialog is tracked; new sends reuse it, and dismissPromptingDialog
     * clears it.
     */
    var promptingDialog: ProgressDialog? = null
    /**
     * Cleared when a send starts and set in onCompletion, so it holds a chat only after a
     * successful answer and until the next send.
     */
    var lastChattingData: ChattingData? = null

    override fun createBinding(): ActivityToolChatBinding {
        return ActivityToolChatBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // If the intent, the "data" bundle or the "chatting_bridge" parcelable is missing, setup
        // stops here and no listeners or texts are set.
        val intent = intent ?: return

        val bundle = intent.getBundleExtra("data") ?: return

        val bridge = bundle.getParcelable<ToolChatBridge>("chatting_bridge") ?: return

        chattingBridge = bridge

        // The result group stays hidden until onCompletion makes it visible.
        mBinding.gpResult.visibility = View.INVISIBLE
        mBinding.llFreeCount.isVisible = !ChatAIApp.isPremium()

        mBinding.scrollView.let { view ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                view.overScrollMode = View.OVER_SCROLL_NEVER
            }
        }

        RewardAdManager.loadIncreaseRewardAd(RewardAdManager.instance, null, 0)

        // Both buttons start disabled; setButtonsDisabled(false) is the only branch here that
        // enables them again.
        setButtonsDisabled(true)

        mBinding.tvClearAll.setOnClickListener(
            ToolChatClearListener(
                this
            )
        )
        mBinding.ivChattingBack.setOnClickListener(
            ToolChatBackListener(
                this
            )
        )
        mBinding.ivCopy.setOnClickListener(
            ToolChatCopyListener(
                this
            )
        )

        // The counter and the LengthFilter use the same limit, so with a limit of 500 it starts at
        // "0/500" and input cannot pass 500 characters.
        mBinding.tvInputCounter.text = "0/${configProvider.getCharacterLimit()}"
        mBinding.editTextInput.filters = arrayOf(InputFilter.LengthFilter(configProvider.getCharacterLimit()))
        mBinding.editTextInput.addTextChangedListener(ToolChatTextWatcher(this))
        mBinding.tvGenerate.setOnClickListener(ToolChatGenerateListener(
            this
        ))
        mBinding.llFreeCount.setOnClickListener(ToolChatRewardListener(this))

        mBinding.tvTitle.text = bridge.title
        mBinding.tvToolTitle.text = bridge.desc
        mBinding.editTextInput.hint = bridge.inputHint

        // The count job runs in a lifecycle-bound coroutine on the main thread, so it is cancelled
        // when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            ToolChatCountJob(this@ToolChatActivity).run()
        }
    }

    override suspend fun onUserEarnedReward(count: Int) {
        // The view is only touched on Main because this suspend callback may resume on another
        // dispatcher.
        withContext(Dispatchers.Main) {
            mBinding.tvCount.text = count.toString()
        }
    }

    override fun sendChatCore(content: String, retry: Boolean, errorMessage: ErrorMessage?, prevState: Int) {
        val chatBridge = chattingBridge ?: return
        lifecycleScope.launch(Dispatchers.Main) {
            val prompt = try {
                // The prompt resource is formatted with the content as its argument; if lookup or
                // formatting throws, the raw content is sent instead.
                getString(
                    chatBridge.promptResId,
                    content
                )
            } catch (e: Exception) {
                e.printStackTrace()
                content
            }

            // This runs before answerStartTime is overwritten below.
            reportElapsedTime()
            pendingContent = content

            // The session is created on the first send and reused for every later one.
            chatHelper = chatHelper ?: ChatSession(null, this@ToolChatActivity, configProvider)

            answerStartTime = System.currentTimeMillis()
            answerPending = true
            // Tokens are counted on the formatted prompt, not on the raw user text.
            promptTokens = TokenCounting.countTokens(prompt)

            lifecycleScope.launch(Dispatchers.Main) {
                // This runs in its own coroutine, so sendChat below does not wait for the count
                // update; the retry flag is passed to the recorder.
                val count = ApiFacade.repository.recorder.consumeInternalFreeCount(
                    this@ToolChatActivity,
                    retry
                )
                mBinding.tvCount.text = count.toString()
            }

            // A dialog is created and shown only when none is tracked; an existing one is kept as
            // it is.
            promptingDialog = promptingDialog ?: ProgressDialog(
                this@ToolChatActivity
            ).also {
                it.show()
            }
            lastChattingData = null

            // chatHelper is non-null here because it was assigned above in the same coroutine;
            // prevState 1 becomes the final true flag.
            chatHelper!!.sendChat(
                prompt,
                promptTokens,
                errorMessage,
                currentTopic,
                prevState == 1
            )
        }
    }

    fun dismissPromptingDialog() {
        // Calling this twice is harmless, and nulling the field makes the next send build a fresh
        // dialog.
        promptingDialog?.dismiss()
        promptingDialog = null
    }

    fun setButtonsDisabled(disabled: Boolean) {
        // Disabled uses the plain clear-all colour and 60% white on generate; enabled uses the
        // selected colour and white, and the selected state drives the input background.
        if (disabled) {
            mBinding.tvClearAll.isEnabled = false
            mBinding.tvClearAll.setTextColor(
                ResourcesCompat.getColor(
                    getResources(),
                    R.color.color_txt_clear_all,
                    null
                )
            )
            mBinding.clInput.isSelected = false
            mBinding.tvGenerate.isEnabled = false
            mBinding.tvGenerate.isSelected = false
            mBinding.tvGenerate.setTextColor(
                ResourcesCompat.getColor(
                    getResources(),
                    R.color.color_white_60,
                    null
                )
            )
        } else {
            mBinding.tvClearAll.isEnabled = true
            mBinding.tvClearAll.setTextColor(
                ResourcesCompat.getColor(
                    getResources(),
                    R.color.color_txt_clear_all_selected,
                    null
                )
            )
            mBinding.clInput.isSelected = true
            mBinding.tvGenerate.isEnabled = true
            mBinding.tvGenerate.isSelected = true
            mBinding.tvGenerate.setTextColor(
                ResourcesCompat.getColor(
                    getResources(),
                    R.color.white,
                    null
                )
            )
        }
    }

    override fun onError(
        session: ChatSession,
        promptEntity: MessageEntity,
        messageEntity: MessageEntity,
        isRetry: Boolean
    ) {
        // The pending flag and dialog are reset before the currentChat check, so they are cleared
        // even when there is no current chat.
        answerPending = false
        this.dismissPromptingDialog()
        val chattingData = currentChat ?: return

        // A "fail" answer time is recorded with the country code only when a current chat exists.
        RewardTracker.recordAnswerTime(CountryCodeHelper.getCountryCode(this), "fail")

        chattingData.messageEntity = messageEntity
        chattingData.state = ChattingData.ERROR
        val tv = mBinding.typeWriter
        tv.setTextWithAnimation(
            chattingData.messageEntity.content,
            animate = false
        )
        this.lifecycleScope.launch(Dispatchers.Main) {
            // The counter shows whatever count the recorder returns after resetting on error.
            mBinding.tvCount.text = ApiFacade.repository.recorder.resetFreeCountByError(this@ToolChatActivity).toString()
        }

        val promptFailedImageRes: Int
        val promptFailedMessage: String
        // A retry failure shows the completion-error picture and try-again text; a first failure
        // shows the network message.
        if (isRetry) {
            promptFailedImageRes =
                R.drawable.illustration_compeltion_error
            promptFailedMessage = getString(R.string.failed_and_try_again_tips)
        } else {
            promptFailedMessage = getString(R.string.please_check_your_network)
            promptFailedImageRes =
                R.drawable.illustration_ad_loading_failed
        }

        val promptFailed = PromptFailedDialog(this)
        promptFailed.setFailedIconRes(promptFailedImageRes)
        promptFailed.setMessage(promptFailedMessage)
        promptFailed.setListener(object : PromptFailedDialog.PromptFailedListener {
            override fun onClose() {
                answerPending = false
            }

            override fun onRetry() {
                // Retry is ignored while an answer is already pending.
                if (answerPending) return
                val status = chattingData.messageEntity.state
                // States 2 and 8 log server_fail and state 4 logs no_network; any other state logs
                // nothing.
                if (status != 2 && status != 8) {
                    if (status == 4) {
                        Analytics.logEventWithValue("click_try_again", "no_network")
                    }
                } else {
                    Analytics.logEventWithValue("click_try_again", "server_fail")
                }
                answerPending = true
                // If currentChat was cleared, the captured failed chat becomes current again in
                // the loading state before the retry job runs.
                if (currentChat == null) {
                    currentChat = chattingData
                    chattingData.state = ChattingData.LOADING
                    replySpeaking = false
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    RetryChatJob(this@ToolChatActivity, true, chattingData).run()
                }
            }
        })
        promptFailed.show()
    }

    override fun onRetry(session: ChatSession, errorMessage: ErrorMessage) {
        // Retries for any chat other than the current one are ignored; otherwise the progress
        // dialog is created or shown again.
        if (errorMessage.chattingData != currentChat) return
        promptingDialog.let {
            if (it == null) {
                promptingDialog = ProgressDialog(this).also { dialog -> dialog.show() }
            }
            else if (!it.isShowing) {
                promptingDialog!!.show()
            }
        }
    }

    override fun onCompletion(
        session: ChatSession,
        messageEntity: MessageEntity,
        errorMessage: ErrorMessage?,
        totalTokens: Int
    ) {
        // The dialog, result view, button text, elapsed-time report and count refresh all happen
        // before the currentChat check, so they run even without a current chat.
        answerPending = false

        this.dismissPromptingDialog()
        mBinding.gpResult.visibility = View.VISIBLE
        mBinding.tvGenerate.text = getText(R.string.regenerate)
        reportElapsedTime()
        this.lifecycleScope.launch(Dispatchers.Main) {
            mBinding.tvCount.text = loadRecordEntity().toString()
        }

        val chattingData = currentChat ?: return
        // This keeps the finished chat after currentChat is cleared at the end.
        lastChattingData = chattingData
        chattingData.messageEntity = messageEntity
        chattingData.state = ChattingData.COMPLETED

        val tv = mBinding.typeWriter
        tv.setTextWithAnimation(
            chattingData.messageEntity.content,
            animate = false
        )

        // The limit is inclusive: with a max of 1000, totalTokens 1000 already shows the
        // non-cancelable subscription dialog.
        if (totalTokens >= configProvider.getMaxTokens()) {
            val dlg = SubscriptionDialog.Builder(this)
            dlg.params.cancelable = false

            val msg = getString(R.string.completion_limited_tips)
            dlg.setMessage(msg)
            dlg.setActionCallback(object : SubscriptionDialog.ActionCallback {
                override fun onConfirm() {
                    if (!ChatAIApp.isPremium()) {
                        Analytics.logEventWithValue("output_limit_free", "premium")
                    }

                    // Confirm opens the subscription screen with argument 2, and a free user also
                    // gets the "premium" event.
                    startActivity(
                        SubscriptionActivity.createIntent(
                            this@ToolChatActivity,
                            2
                        )
                    )
                }

                override fun onCancel() { }

                override fun onRetry() { }
            })
            dlg.show()

            // Once the dialog is shown, premium users log output_limit_premium and free users log
            // output_limit_free with "show".
            if (ChatAIApp.isPremium()) {
                Analytics.logEvent("output_limit_premium")
            }
            else {
                Analytics.logEventWithValue("output_limit_free", "show")
            }
        }

        // Cleared so that the next onChatUpdated starts a new ChattingData.
        currentChat = null
    }

    override fun onChatUpdated(session: ChatSession, messageEntity: MessageEntity) {
        // If the session has no stored session object, the request entity gets the id -1L.
        val requestEntity = MessageEntity(session.session?.id ?: -1L, 2)
        val chattingData = ChattingData(requestEntity, 2)
        currentChat = chattingData
        chattingData.state = ChattingData.LOADING
        replySpeaking = false
    }

    override fun onDestroy() {
        // The tracked dialog is dismissed before the activity is torn down so it does not stay
        // attached to a destroyed window.
        this.dismissPromptingDialog()
        super.onDestroy()
    }
}
