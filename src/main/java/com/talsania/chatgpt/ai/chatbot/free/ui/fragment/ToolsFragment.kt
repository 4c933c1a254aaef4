/*
 * Shows eight writing and art tools, each tied to a ToolChatBridge keyed by its item's view id,
 * and opens ToolChatActivity with the chosen bridge. For non-premium users it shows a free-use
 * counter, refreshed on resume, when the page becomes visible and after a reward is earned. The
 * companion's showRewardAdOrLoading either calls showRewardAd at once or starts an ad load behind
 * a LoadingDialog. When no reward results, showAdLoadingFailedDialog builds a RetryCallback from
 * the same six arguments, so the same request can be repeated.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import app.ads.RewardAdManager
import app.ads.RewardEarnedForwarder
import app.ads.RewardEarnedListener
import app.history.ui.EmailClickListener
import app.history.ui.EssayClickListener
import app.history.ui.RewardAdLoadingCallback
import app.history.ui.OutlineClickListener
import app.history.ui.PoetClickListener
import app.history.ui.RetryCallback
import app.history.ui.SongClickListener
import app.history.ui.StorytellerClickListener
import app.history.ui.SummaryClickListener
import app.history.ui.TextEmojiClickListener
import app.history.ui.ToolsTimesClickListener
import app.support.ActivityRegistry
import app.support.ApiFacade
import app.ui.dialog.AdLoadingFailedDialog
import app.ui.dialog.LoadingDialog

import app.analytics.Analytics

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp
import com.talsania.chatgpt.ai.chatbot.free.R
import com.talsania.chatgpt.ai.chatbot.free.base.BaseFragment
import com.talsania.chatgpt.ai.chatbot.free.bean.ErrorMessage
import com.talsania.chatgpt.ai.chatbot.free.bean.ToolChatBridge
import com.talsania.chatgpt.ai.chatbot.free.databinding.FragmentToolsBinding
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ToolChatActivity
import com.google.android.gms.ads.rewarded.RewardItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ToolsFragment : BaseFragment<FragmentToolsBinding>() {
    @JvmField
    val toolBridges = mutableMapOf<Int, ToolChatBridge>()
    /**
     * Set only by showRewardAdOrLoading when no ad is loaded yet, and cleared in onDestroyView.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun setupViews() {

        // Overscroll is turned off only below API 31; on Android 12 and later the default
        // overscroll is kept.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            binding.scrollView.overScrollMode = View.OVER_SCROLL_NEVER
        }

        // Premium users get a hidden counter, and updateFreeCount checks this visibility, so it
        // does no count lookup for them.
        binding.llFreeCount.isVisible = !ChatAIApp.isPremium()

        // The first argument counts up from 0 to 7 in order, so itemEssay maps to 0 and itemEmoji
        // to 7. The three strings are resolved now, while the last argument stays a string
        // resource id.
        toolBridges[binding.itemEssay.id] = ToolChatBridge(
            0,
            getString(R.string.writing_title_1),
            getString(R.string.writing_desc_1),
            getString(R.string.prompt_hint_1),
            R.string.writing_prompt_essay
        )
        toolBridges[binding.itemEmail.id] = ToolChatBridge(
            1,
            getString(R.string.writing_title_2),
            getString(R.string.writing_desc_2),
            getString(R.string.prompt_hint_1),
            R.string.writing_prompt_email
        )

        // Summary uses prompt_hint_2 and Emoji uses prompt_hint_3; every other tool shares
        // prompt_hint_1.
        toolBridges[binding.itemSummary.id] = ToolChatBridge(
            2,
            getString(R.string.writing_title_3),
            getString(R.string.writing_desc_3),
            getString(R.string.prompt_hint_2),
            R.string.writing_prompt_sumary
        )
        toolBridges[binding.itemOutline.id] = ToolChatBridge(
            3,
            getString(R.string.writing_title_4),
            getString(R.string.writing_desc_4),
            getString(R.string.prompt_hint_1),
            R.string.writing_prompt_outline
        )
        toolBridges[binding.itemStoryteller.id] = ToolChatBridge(
            4,
            getString(R.string.art_title_1),
            getString(R.string.art_desc_1),
            getString(R.string.prompt_hint_1),
            R.string.art_prompt_storyteller
        )

        toolBridges[binding.itemPoet.id] = ToolChatBridge(
            5,
            getString(R.string.art_title_2),
            getString(R.string.art_desc_2),
            getString(R.string.prompt_hint_1),
            R.string.art_prompt_poet
        )

        toolBridges[binding.itemSong.id] = ToolChatBridge(
            6,
            getString(R.string.art_title_3),
            getString(R.string.art_desc_3),
            getString(R.string.prompt_hint_1),
            R.string.art_prompt_song
        )

        toolBridges[binding.itemEmoji.id] = ToolChatBridge(
            7,
            getString(R.string.art_title_4),
            getString(R.string.art_desc_4),
            getString(R.string.prompt_hint_3),
            R.string.art_prompt_emoji
        )

        // Each listener gets the fragment itself, and they are attached only after toolBridges is
        // complete.
        binding.itemEssay.setOnClickListener(EssayClickListener(this))
        binding.itemEmail.setOnClickListener(EmailClickListener(this))
        binding.itemSummary.setOnClickListener(SummaryClickListener(this))
        binding.itemOutline.setOnClickListener(OutlineClickListener(this))
        binding.itemStoryteller.setOnClickListener(StorytellerClickListener(this))
        binding.itemPoet.setOnClickListener(PoetClickListener(this))
        binding.itemSong.setOnClickListener(SongClickListener(this))
        binding.itemEmoji.setOnClickListener(TextEmojiClickListener(this))
        binding.llFreeCount.setOnClickListener(ToolsTimesClickListener(this))

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentToolsBinding {
        // Inflates with the fragment's own layoutInflater and no container, ignoring the inflater
        // and parent that are passed in.
        return FragmentToolsBinding.inflate(layoutInflater)
    }

    override fun onDestroyView() {
        // Dismissed before super.onDestroyView so the dialog does not outlive the fragment's view.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from ToolChatActivity.
        updateFreeCount()
    }



    /**
     * The five arguments do not affect how the ad is shown. They are only handed on to the failure
     * dialog when no reward results. It does nothing if the fragment is detached.
     */
    fun showRewardAd(
        text: String,
        supportAdLoading: Boolean,
        supportCancel: Boolean,
        errorMessage: ErrorMessage?,
        adErrorRetryCount: Int
    ) {
        val activity = activity ?: return
        val listener = object : RewardEarnedListener() {

            override fun onUserEarnedReward(rewardItem: RewardItem) {
                // loadRecord runs on IO, then the text is set back on Main. A count of 3 shows
                // "3", while 0 or -2 both show "0".
                lifecycleScope.launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        val record = ApiFacade.loadRecord(activity, 1)
                        withContext(Dispatchers.Main) {
                            binding.tvCount.text =
                                if (record.remainingFreeCount > 0) "${record.remainingFreeCount}" else 0.toString()
                        }
                    }
                }


            }

            // Without a reward, shows the failure dialog with the original arguments, so the retry
            // callback can repeat the request unchanged.
            override fun onRewardResult(succeed: Boolean) {
                if (!succeed) showAdLoadingFailedDialog(
                    this@ToolsFragment,
                    text,
                    supportAdLoading,
                    supportCancel,
                    errorMessage,
                    adErrorRetryCount
                )
            }
        }
        // The same listener is stored on RewardAdManager and also wrapped in the forwarder that
        // the ad reports to.
        RewardAdManager.listener = listener
        val forwarder = RewardEarnedForwarder(listener)
        // Nothing is shown if no increase-time ad is held, and then neither callback fires from
        // here. The loading flag is cleared just before showing.
        RewardAdManager.increaseTimeRewardAd?.let { rewardedAd ->
            RewardAdManager.loading = false
            // The most recently opened activity shows the ad
            val activities = ActivityRegistry.activities
            // The last registered activity is taken as the topmost one. With an empty registry the
            // ad is skipped.
            val topActivity = if (activities.isEmpty()) null else activities.last()
            if (topActivity != null) {
                rewardedAd.show(topActivity, forwarder)
            }
        }
    }

    fun openToolChat(bridge: ToolChatBridge?) {
        // A detached fragment or a null bridge makes this a no-op.
        val activity = activity ?: return
        bridge ?: return
        val intent = Intent(activity, ToolChatActivity::class.java)
        val bundle = Bundle().apply {
            // The bridge is nested: it sits as a Parcelable under "chatting_bridge" inside a
            // Bundle, which is the "data" extra. A reader has to unwrap both keys.
            putParcelable("chatting_bridge", bridge)
        }
        intent.putExtra("data", bundle)
        startActivity(intent)
    }


    fun updateFreeCount() {
        // Returns when the view is gone, since viewBinding is null between onDestroyView and the
        // next view creation.
        viewBinding ?: return
        if (binding.llFreeCount.isVisible) {
            context ?: return
            // getCount is called inside a Main-dispatcher coroutine in lifecycleScope, so the
            // launch is cancelled when the fragment is destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                binding.tvCount.text =
                    ApiFacade.getCount(requireContext()).toString()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun showAdLoadingFailedDialog(
            fragment: ToolsFragment,
            text: String,
            supportAdLoading: Boolean,
            supportCancel: Boolean,
            errorMessage: ErrorMessage?,
            adErrorRetryCount: Int
        ) {
            // Does nothing, and logs no event, when the fragment has no activity.
            fragment.activity?.let { activity ->
                Analytics.logEvent("reward_ad_fail")

                // Holds the same arguments the failed request used. adErrorRetryCount is passed as
                // it came, with no change here.
                val listener = RetryCallback(
                    fragment,
                    text,
                    supportAdLoading,
                    supportCancel,
                    errorMessage,
                    adErrorRetryCount
                )

                // The dialog has a retry button, a fixed illustration and an empty message.
                val dialog: AdLoadingFailedDialog = AdLoadingFailedDialog(activity).apply {
                    setIconRes(R.drawable.illustration_ad_loading_failed)
                    setShowRetry(true)
                    setMessage("")
                    setCallback(listener)
                }
                dialog.show()
            }
        }

        /**
         * Entry point for asking for a reward ad. A loaded ad goes straight to showRewardAd.
         * Otherwise a load is started and a LoadingDialog, built with 5000L and a
         * RewardAdLoadingCallback holding the same arguments, is shown.
         */
        @JvmStatic
        fun showRewardAdOrLoading(
            fragment: ToolsFragment,
            text: String,
            supportAdLoading: Boolean,
            supportCancel: Boolean,
            errorMessage: ErrorMessage?,
            adErrorRetryCount: Int
        ) {
            if (RewardAdManager.instance.isLoaded()) {
                fragment.showRewardAd(
                    text,
                    supportAdLoading,
                    supportCancel,
                    errorMessage,
                    adErrorRetryCount
                )
            } else {
                // The load starts even when the fragment has no context. In that case no loading
                // dialog appears.
                RewardAdManager.loadIncreaseRewardAd(RewardAdManager.instance, null, 0)
                // The new dialog is stored on the fragment so that onDestroyView can dismiss it.
                fragment.context?.let { context ->
                    fragment.loadingDialog = LoadingDialog(
                        context,
                        5000L,
                        RewardAdLoadingCallback(
                            fragment,
                            text,
                            supportAdLoading,
                            supportCancel,
                            errorMessage,
                            adErrorRetryCount
                        )
                    ).apply { show() }
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Refreshes the count only when the page turns visible while the fragment is attached.
        // Hiding it, or a call before attach, does nothing.
        if (!isVisibleToUser) {
            return
        }
        if (!isAdded) {
            return
        }
        updateFreeCount()
    }
}
