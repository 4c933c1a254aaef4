/*
 * Base for chat screens: it decides whether a message may be sent, and when it may not, it runs a
 * subscription or rewarded-ad flow that can resend the message afterwards. Premium users go
 * straight to sendChatCore. Other users have a stored record checked off the main thread. If the
 * ad is not loaded yet, it is loaded behind a timed LoadingDialog. After a reward, the refreshed
 * count is passed to onUserEarnedReward and the send may be retried. The class also reports answer
 * times in 5-second buckets, copies answers to the clipboard, and exposes limits through
 * ChatConfigProvider that depend on premium status.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ads.RewardAdManager
import app.ads.RewardEarnedForwarder
import app.ads.RewardEarnedListener
import app.analytics.Analytics
import app.chat.ui.listeners.DelayedRetryCallback
import app.chat.ui.listeners.ErrorRetryCallback
import app.session.ChatSession
import app.support.ActivityRegistry
import app.support.ApiFacade
import app.support.CountryCodeHelper
import app.tokenizer.ChatConfig
import app.ui.dialog.AdLoadingFailedDialog
import app.ui.dialog.LimitationDialog
import app.ui.dialog.LoadingDialog
import app.ui.dialog.SubscriptionDialog
import app.util.ToastHelper
import app.support.RewardTracker
import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp
import com.talsania.chatgpt.ai.chatbot.free.R
import com.talsania.chatgpt.ai.chatbot.free.base.BaseActivity
import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData
import com.talsania.chatgpt.ai.chatbot.free.bean.ErrorMessage
import com.talsania.chatgpt.ai.chatbot.free.bean.Topic
import com.talsania.chatgpt.ai.chatbot.free.ui.views.TypewriterView
import com.google.android.gms.ads.rewarded.RewardItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class AbsChatActivity<AT : ViewBinding> : BaseActivity<AT>() {

    @JvmField
    var chatHelper: ChatSession? = null
    @JvmField
    var currentTopic: Topic? = null
    @JvmField
    var currentChat: ChattingData? = null
    @JvmField
    var promptTokens = 0
    /**
     * Set by checkRewardAdAndSend while an ad loads, and kept here so onDestroy can dismiss it.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * -1 means no answer is being timed; reportElapsedTime acts only on positive values and always
     * resets this to -1.
     */
    var answerStartTime = -1L
    /**
     * Cleared here when the user cancels the send-gate dialog or leaves it for the subscription
     * screen.
     */
    @JvmField
    var answerPending = false
    @JvmField
    val configProvider = ChatConfigProvider()
    /**
     * Returned by ChatConfigProvider.getDescription, so changes take effect on the next config
     * read.
     */
    var systemPrompt = ""
    @JvmField
    var replySpeaking = false

    override fun hasTranslucentStatusBar() = true

    override fun isLightStatusBar() = true

    /**
     * Subclasses do the actual send. On the premium path this runs on the caller's thread, but on
     * the non-premium path sendChat calls it inside the IO dispatcher.
     */
    abstract fun sendChatCore(content: String, appendMode: Boolean, message: ErrorMessage?, errorCode: Int)

    /**
     * Receives the remaining free count after a reward, clamped so negatives become 0. It is
     * called from inside the IO context.
     */
    abstract suspend fun onUserEarnedReward(remaining: Int)

    /**
     * Premium users skip every check. For others the record is loaded on IO, and only appendMode
     * sends are gated: appendMode false sends without checking the count. An appendMode send with
     * initialFreeCount of 0 or less shows the subscription dialog on Main instead.
     */
    fun sendChat(
        content: String,
        appendMode: Boolean,
        message: ErrorMessage?,
        errorCode: Int
    ) {
        if (ChatAIApp.isPremium()) {
            sendChatCore(content, appendMode, message, errorCode)
            return
        }
        this.lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                val record = ApiFacade.repository.recorder.getRecordEntity(this@AbsChatActivity)
                val logMessage = "sendChat recordEntity 1: $record"
                if (appendMode) {
                    if (record.initialFreeCount > 0) {
                        sendChatCore(content, appendMode, message, errorCode)
                    } else {
                        withContext(Dispatchers.Main) {
                            // The same event is tagged by source: ChatActivity versus any other
                            // subclass.
                            if (this@AbsChatActivity is ChatActivity) {
                                Analytics.logEventWithValue("reward_popup", "chat_click_send")
                            } else {
                                Analytics.logEventWithValue("reward_popup", "tools_click_send")
                            }
                            val builder = SubscriptionDialog.Builder(this@AbsChatActivity)
                            builder.setMessage(getString(R.string.update_plan_tips))
                            builder.setActionCallback(object : SubscriptionDialog.ActionCallback {

                                // Passes retryable true so the same message is sent again once the
                                // reward is earned.
                                override fun onRetry() {
                                    RewardTracker.logWatchRewardPopup()
                                    checkRewardAdAndSend(
                                        content,
                                        true,
                                        appendMode,
                                        message,
                                        errorCode
                                    )
                                }

                                override fun onCancel() {
                                    this@AbsChatActivity.answerPending = false
                                }

                                override fun onConfirm() {
                                    this@AbsChatActivity.answerPending = false
                                    RewardTracker.logUnlimitedRewardPopup()
                                    startActivity(SubscriptionActivity.createIntent(this@AbsChatActivity, 2))
                                }
                            })
                            builder.show()
                        }
                    }
                } else {
                    sendChatCore(content, appendMode, message, errorCode)
                }
            }
        }
    }

    /**
     * The listener is stored on RewardAdManager and wrapped in a forwarder for the ad SDK. A
     * failed result opens the ad-failed dialog with the same arguments so a retry can resend.
     */
    fun showRewardAd(content: String, retryable: Boolean, appendMode: Boolean, message: ErrorMessage?, errorCode: Int) {
        val listener = object : RewardEarnedListener() {
            override fun onRewardResult(success: Boolean) {
                if (!success) showAdLoadingFailedDialog(
                    this@AbsChatActivity,
                    content,
                    retryable,
                    appendMode,
                    message,
                    errorCode
                )
            }

            override fun onUserEarnedReward(rewardItem: RewardItem) {
                lifecycleScope.launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        // The clamp below turns a remainingFreeCount of, for example, -2 into 0.
                        val result = ApiFacade.loadRecord(this@AbsChatActivity, 1)
                        this@AbsChatActivity.onUserEarnedReward(if (result.remainingFreeCount <= 0) 0 else result.remainingFreeCount)
                    }
                    // Runs back on Main after the IO block finishes, so the updated count is
                    // handled before any resend.
                    if (retryable) {
                        sendChatCore(content, appendMode, message, errorCode)
                    }
                }
            }
        }
        RewardAdManager.listener = listener
        val adListener = RewardEarnedForwarder(listener)
        // If no ad object exists or the registry is empty, nothing is shown and the listener
        // simply stays registered.
        if (RewardAdManager.increaseTimeRewardAd != null) {
            RewardAdManager.pending = false
            val stack = ActivityRegistry.activities
            // The topmost registered activity is used as the host, which may differ from this one.
            val currentActivity = if (stack.isEmpty()) null else stack.last()
            if (currentActivity != null) {
                RewardAdManager.increaseTimeRewardAd!!.show(currentActivity, adListener)
            }
        }
    }

    /**
     * Example: 12 s elapsed gives remainder 2, so 12/5+1 = 3 and 3*5 = 15 is reported; exactly 10
     * s reports 10. Answers under one second are not reported at all.
     */
    fun reportElapsedTime() {
        val start = this.answerStartTime
        if (start > 0) {
            val now = System.currentTimeMillis()
            val elapsed = (now - start) / 1000
            if (elapsed > 0) {
                // Round the elapsed seconds up to the next multiple of 5
                val remainder = elapsed % 5
                val seconds = if (remainder > 0) {
                    elapsed / 5 + 1
                } else {
                    elapsed / 5
                }
                val final = seconds * 5
                RewardTracker.recordAnswerTime(
                    CountryCodeHelper.getCountryCode(this),
                    final.toInt().toString()
                )
            }
        }
        this.answerStartTime = -1L
    }

    /**
     * If the ad is loaded it is shown at once. Otherwise loading starts and a 5000 ms
     * LoadingDialog waits, with a DelayedRetryCallback holding the same send arguments.
     */
    fun checkRewardAdAndSend(content: String, retryable: Boolean, appendMode: Boolean, message: ErrorMessage?, errorCode: Int) {
        val instance = RewardAdManager.instance
        val isAdAvailable: Boolean = instance.isLoaded()
        if (isAdAvailable) {
            showRewardAd(content, retryable, appendMode, message, errorCode)
        } else {
            RewardAdManager.loadIncreaseRewardAd(instance, null, 0)
            val retryCallback: DelayedRetryCallback = DelayedRetryCallback(
                this@AbsChatActivity,
                content,
                retryable,
                appendMode,
                message,
                errorCode
            )
            // Saved to the field so onDestroy can dismiss it if the activity closes during the
            // wait.
            val loadingDialog: LoadingDialog = LoadingDialog(this@AbsChatActivity, 5000L, retryCallback)
            loadingDialog.show()
            this@AbsChatActivity.loadingDialog = loadingDialog
        }
    }


    /**
     * Same dialog as the send gate, but the ad path passes empty content and retryable false, so
     * nothing is resent after a reward, and answerPending is not touched.
     */
    fun showUpgradePlanDialog() {
        lifecycleScope.launch(Dispatchers.Main) {
            val builder = SubscriptionDialog.Builder(this@AbsChatActivity)
            builder.setMessage(getString(R.string.update_plan_tips))
            builder.setActionCallback(object : SubscriptionDialog.ActionCallback {

                override fun onRetry() {
                    RewardTracker.logWatchRewardPopup()
                    checkRewardAdAndSend("", false, false, null, 0)
                }

                override fun onCancel() {
                }

                override fun onConfirm() {
                    RewardTracker.logUnlimitedRewardPopup()
                    startActivity(SubscriptionActivity.createIntent(this@AbsChatActivity, 2))
                }
            })
            builder.show()
        }
    }

    /**
     * Shown only at or above the limit: for a non-premium user, 399 characters shows nothing and
     * 400 shows the dialog.
     */
    fun showCharacterLimitDialog(characterCount: Int) {
        if (characterCount >= configProvider.getCharacterLimit()) {
            val builder = LimitationDialog.Builder(this@AbsChatActivity)
            builder.setCharacterCount(characterCount)
            builder.setListener(object : LimitationDialog.LimitationListener {
                override fun onClose() {
                }

                override fun onUpgrade() {
                    // Checked again at tap time because premium status can change while the dialog
                    // is open.
                    if (!ChatAIApp.isPremium()) {
                        startActivity(SubscriptionActivity.createIntent(this@AbsChatActivity, 2))
                    }
                }
            })
            builder.show()
        }
    }

    /**
     * Suspends while the count is fetched, so it must be called from a coroutine.
     */
    suspend fun loadRecordEntity() = ApiFacade.getCount(this@AbsChatActivity)

    /**
     * The typewriter's displayed text is preferred. If it is missing or empty, the stored message
     * content is used, and if both are absent an empty string is still copied and the toast is
     * still shown.
     */
    fun copyAnswer(typewriterView: TypewriterView?, data: ChattingData?) {
        Analytics.logEvent("copy_answer")
        var text = typewriterView?.text ?: ""
        if (text.isEmpty()) {
            text = data?.messageEntity?.content ?: ""
        }
        (this@AbsChatActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
            ClipData.newPlainText(
                "ChatAIText",
                text
            )
        )
        ToastHelper.show(R.string.text_copied)
    }

    /**
     * Dismissed before super so the dialog window does not outlive the destroyed activity.
     */
    override fun onDestroy() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }

    companion object {

        /**
         * Static so the reward listener can open it for any chat activity. ErrorRetryCallback
         * carries the original send arguments so the retry button can restart the flow.
         */
        @JvmStatic
        fun showAdLoadingFailedDialog(
            activity: AbsChatActivity<*>,
            content: String,
            retryable: Boolean,
            appendMode: Boolean,
            message: ErrorMessage?,
            errorCode: Int
        ) {
            Analytics.logEvent("reward_ad_fail")
            val listener = ErrorRetryCallback(activity, content, retryable, appendMode, message, errorCode)
            val dialog = AdLoadingFailedDialog(activity)
            dialog.setIcon(R.drawable.illustration_ad_loading_failed)
            dialog.setShowRetry(true)
            dialog.setMessage("")
            dialog.setListener(listener)
            dialog.show()
        }
    }

    /**
     * An inner class, so it reads the activity's systemPrompt and string resources. Premium status
     * is checked on each call, so the limits follow the current state.
     */
    inner class ChatConfigProvider : ChatConfig {
        override fun getMaxTokens() = if (ChatAIApp.isPremium()) 4096 else 1600

        override fun getTokenLimit() = if (ChatAIApp.isPremium()) 2096 else 800

        override fun getDescription() = systemPrompt

        fun getCharacterLimit() = if (ChatAIApp.isPremium()) 1000 else 400

        /**
         * finishReason 8 selects the content tips; every other value falls back to the generic
         * error text.
         */
        override fun getErrorText(finishReason: Int): String = if(finishReason == 8) {
            getString(R.string.content_illegal_tips)
        } else {
            getString(R.string.error_tips)
        }

        override fun getIdentityTips(): String = getString(R.string.identity_tips)

    }
}
