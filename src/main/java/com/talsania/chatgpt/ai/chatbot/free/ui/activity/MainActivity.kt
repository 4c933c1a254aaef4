/*
 * Runs the app's main screen: a four-page ViewPager tied to a bottom tab bar, a banner ad slot, an
 * entry ad, and the check-in and invitation reward flows. initView builds everything once. It
 * starts the check-in and invitation coroutines for non-premium users, registers both result
 * launchers, and shows the entry ad or skips straight to its callback. It then loads the banner
 * and fills the parallel title, icon and fragment lists that the tab bar and the pager adapter
 * read by position. Premium status is read through ChatAIApp.isPremium on each use and gates every
 * ad and reward path. Rewards reach scheduleShowRewardDialog from the invitation launcher or from
 * checkInvitationReward; it shows one stored, unnotified reward at a time and runs again when that
 * dialog is closed.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.ads.appopen.AdUnit
import app.ads.appopen.loader.SharedInstance
import app.ads.appopen.loader.AppOpenManager
import app.analytics.Analytics
import app.ads.units.AdUnitIds
import app.support.AppServices
import app.ads.AdIdWrapper
import app.ads.AdmobBannerContainer
import app.ads.ForwardingAdLoader
import app.data.db.InvitationRewardEntity
import app.invitation.InstallationSourceTask
import app.invitation.ReferrerStateListener
import app.invitation.ScopeHolder
import app.ui.dialog.RewardDialog
import app.ui.dialog.RewardReceivedDialog
import app.ui.listeners.EnterAdCallback
import app.chat.ui.listeners.InvitationPopupCallback
import app.chat.ui.listeners.MainTabSelectedListener
import app.util.ToastHelper
import com.flyco.tablayout.listener.CustomTabEntity
import app.coroutine.support.CoroutineUtils
import com.android.installreferrer.api.InstallReferrerClient
import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp
import com.talsania.chatgpt.ai.chatbot.free.R
import com.talsania.chatgpt.ai.chatbot.free.ad.InternalReferralAdaptiveView
import com.talsania.chatgpt.ai.chatbot.free.base.BaseActivity
import com.talsania.chatgpt.ai.chatbot.free.bean.TabEntity
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityMainBinding
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.ChatFragment
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.SettingsFragment
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.TabHistoryFragment
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.ToolsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lih.ResumeHook

class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object {
        @JvmField
        val chatActivityClasses: List<Class<*>> = listOf(ChatActivity::class.java)

        @JvmField
        val enterAdPlacements: List<AdUnit> = listOf(AdUnitIds.firstAdUnits)
    }

    /**
     * Created lazily by obtainRewardManager and left null for premium users;
     * scheduleShowRewardDialog queries the database only while this is non-null.
     */
    private var rewardManager: ScopeHolder? = null
    /**
     * Titles and both icon arrays are parallel by tab position and are replaced in initView. The
     * tab loop walks tabTitles' indices, so each icon array must be at least as long as the
     * titles.
     */
    private var tabTitles: Array<out String> = emptyArray()

    private var tabIconsNormal: IntArray = IntArray(4)
    private var tabIconsSelected: IntArray = IntArray(4)

    override fun createBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)


    /**
     * Both lists are only appended to in initView, so running it twice would duplicate every tab
     * and page.
     */
    private val tabEntities = ArrayList<CustomTabEntity>()
    private val fragments = ArrayList<Fragment>()

    /**
     * Set by the first back press and cleared by exitRunnable after the delay; a second press
     * while it is true goes to the default back handling.
     */
    @JvmField
    var backPressedOnce: Boolean = false

    private val exitRunnable: Runnable = Runnable { backPressedOnce = false }

    /**
     * Bound to the main looper, so exitRunnable clears the flag on the same thread that
     * onBackPressed reads it.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private val referrerTracker: InstallationSourceTask = InstallationSourceTask()

    override fun hasTranslucentStatusBar(): Boolean =
        true

    /**
     * Set when the invitation screen returns; checkPendingReward clears it before launching, so
     * each return triggers at most one reward pass.
     */
    var rewardPending = false

    @JvmField
    var subscriptionLauncher: ActivityResultLauncher<Intent>? = null

    @JvmField
    var invitationLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Example: a press at 0 s shows the toast and arms a reset at 3 s; a press at 2 s exits, while
     * a press at 4 s only shows the toast again.
     */
    override fun onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed()
        } else {
            backPressedOnce = true
            ToastHelper.show(R.string.exit_tips)
            handler.postDelayed(exitRunnable, 3000)
        }
    }

    override fun onDestroy() {
        // The banner is released before the base teardown runs.
        mBinding.adProvider.release()
        super.onDestroy()
    }

    override fun onPause() {
        // If no loader exists, the call is skipped.
        mBinding.adProvider.adLoader?.pause()
        super.onPause()
    }

    override fun onResume() {
        ResumeHook.get(this)
        super.onResume()
        // 如果已订阅，不再展示广告
        if (ChatAIApp.isPremium()) {
            mBinding.adProvider.release()
            mBinding.adProvider.visibility = View.GONE
        } else {
            val adContainer = mBinding.adProvider
            val adView = adContainer.adLoader

            // Only a failed loader is reloaded, using the activity, ad ids, loader, referral view
            // and auto-load flag saved on the container. The early return keeps the reloaded
            // loader from also being resumed below.
            if (adView?.loadFailed == true) {
                val activity = adContainer.activity
                val wrapper = adContainer.adIdWrapper

                // 如果保存的变量是可用的，就用它们进行重新加载
                if (activity != null && wrapper != null) {
                    adContainer.load(
                        activity,
                        wrapper,
                        adContainer.adLoader,
                        adContainer.referralView,
                        adContainer.autoLoad
                    )
                    return
                }
            }
            // Otherwise the existing loader is resumed; with no loader nothing happens.
            adView?.resume()
        }
    }

    override fun initView() {
        if (!ChatAIApp.isPremium()) {
            lifecycleScope.launch(Dispatchers.Main) {
                // The daily check-in is recorded through the popup's own callback, whose collect
                // starts nothing; then the popup shows when due, and the popup (or its absence)
                // leads on to the invitation check, the start's single reward pass.
                withContext(Dispatchers.IO) {
                    app.ui.dialog.CheckInRecordTask(this@MainActivity,
                        app.chat.ui.listeners.CheckInDialogJob.CheckInDialogCallback(this@MainActivity)).invoke()
                }
                // withContext suspends this coroutine, so the check-in job starts only after the
                // record task has finished on the IO dispatcher.
                app.chat.ui.listeners.CheckInDialogJob(this@MainActivity).run()
            }
        }

        // registerForActivityResult must run before the activity reaches STARTED, which is why
        // both launchers are registered here and not where they are used.
        subscriptionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { app.chat.ui.listeners.MainPurchaseResultListener(this).onActivityResult(it) }

        // 注册: 邀请返回
        invitationLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Returning from the invitation screen marks a pending reward check;
            // checkPendingReward consumes it.
            rewardPending = true
            checkPendingReward()
        }

        // 进入插屏广告：已订阅或广告位为空时直接回调
        val enterAdCallback = EnterAdCallback(this)
        // Premium users and a missing ad unit both go straight to onAdFinished, so the callback's
        // follow-up runs whether or not an ad appears.
        if (ChatAIApp.isPremium()) {
            enterAdCallback.onAdFinished()
        } else {
            val adIdWrapper = AppServices.services.adIds
            val adUnit = adIdWrapper.adIds
            if (adUnit == null) {
                enterAdCallback.onAdFinished()
            } else {
                SharedInstance.getInstance()
                AppOpenManager.getInstance()
                    .show(this, adUnit, false, ForwardingAdLoader(enterAdCallback))
            }
        }

        mBinding.viewPager.let { vp ->
            // 兼容低版本
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                vp.overScrollMode = View.OVER_SCROLL_NEVER
            }
        }

        // 显示主页横幅（非高级用户）
        if (ChatAIApp.isPremium()) {
            mBinding.adProvider.visibility = View.GONE
        } else {
            mBinding.adProvider.visibility = View.VISIBLE

            // These five values, in this order, are what onResume reads back from the container to
            // retry a failed load.
            mBinding.adProvider.load(
                this,
                AdIdWrapper(AdUnitIds.fourthAdUnits, null),
                AdmobBannerContainer(this),
                InternalReferralAdaptiveView(this),
                true
            )
        }

        // Tab 文本资源
        tabTitles = arrayOf(
            getString(R.string.str_chat),
            getString(R.string.str_tools),
            getString(R.string.str_history),
            getString(R.string.str_settings),
        )

        // 图标资源
        tabIconsNormal = intArrayOf(
            R.drawable.ic_tab_chat,
            R.drawable.ic_tab_tools,
            R.drawable.ic_tab_history,
            R.drawable.ic_tab_setting
        )
        tabIconsSelected = intArrayOf(
            R.drawable.ic_tab_chat_selected,
            R.drawable.ic_tab_tools_selected,
            R.drawable.ic_tab_history_selected,
            R.drawable.ic_tab_setting_selected
        )

        // Fragment 列表
        fragments.add(ChatFragment())
        // Fragment order must match the title and icon order, because pager page i and tab i are
        // matched only by index.
        fragments.add(ToolsFragment())
        fragments.add(TabHistoryFragment())
        fragments.add(SettingsFragment())

        // 底部 Tab 数据
        for (i in tabTitles.indices) {
            // Example: i = 1 takes str_tools, ic_tab_tools_selected and ic_tab_tools; TabEntity
            // receives the selected icon before the normal one.
            val title = tabTitles[i]
            val selectedIconRes = tabIconsSelected[i]
            val normalIconRes = tabIconsNormal[i]
            tabEntities.add(TabEntity(title, selectedIconRes, normalIconRes))
        }

        // ViewPager 适配器

        mBinding.viewPager.adapter = TabPagerAdapter(supportFragmentManager)

        // 绑定底部 Tab 与 ViewPager 双向联动
        mBinding.tabNav.setTabData(tabEntities)
        // Tab taps are handled by MainTabSelectedListener; the page listener below covers the
        // other direction.
        mBinding.tabNav.setOnTabSelectListener(MainTabSelectedListener(this))

        mBinding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // A swipe changes the page, so the tab bar is moved to match it.
                mBinding.tabNav.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // With four pages, a limit of four keeps every other page alive on either side, so
        // switching tabs does not recreate fragment views.
        mBinding.viewPager.offscreenPageLimit = 4
        mBinding.viewPager.currentItem = 0

        Analytics.logEvent("enter_main")


        // 检查并处理安装来源
        val tracker = referrerTracker
        // The preference defaults to true, so the referrer service is contacted unless the
        // preference has been set false; in that case only reportInviteeInfo runs.
        if (!CoroutineUtils.getBoolean(this, "PREF_KEY_CHECK_INSTALL_REFERRER", true)) {
            tracker.reportInviteeInfo()
        } else {
            // The client is built once and kept on the tracker, so later passes reuse it.
            if (tracker.referrerClient == null) {
                tracker.referrerClient = InstallReferrerClient.newBuilder(this).build()
            }
            val client = tracker.referrerClient
            // startConnection is asynchronous; the outcome arrives at ReferrerStateListener, which
            // holds the tracker.
            client!!.startConnection(ReferrerStateListener(tracker))
        }

        if (!ChatAIApp.isPremium()) {
            lifecycleScope.launch(Dispatchers.Main) {
                // The manager is created before InvitationListJob runs, so later reward lookups in
                // this session find it non-null.
                obtainRewardManager()
                app.chat.ui.listeners.InvitationListJob(this@MainActivity).run()
            }
        }

    }

    /**
     * 非高级用户时懒加载奖励管理器
     */
    fun obtainRewardManager(): ScopeHolder? {
        // Premium users get null and nothing is created; otherwise the first call creates the
        // holder and every later call returns that same instance.
        if (ChatAIApp.isPremium()) {
            return null
        }
        if (rewardManager == null) {
            rewardManager = ScopeHolder()
        }
        return rewardManager
    }

    fun checkPendingReward() {
        // Both conditions are required; clearing the flag before launching stops a repeated call
        // from scheduling a second pass.
        if (!ChatAIApp.isPremium() && rewardPending) {
            rewardPending = false
            lifecycleScope.launch(Dispatchers.Main) {
                scheduleShowRewardDialog()
            }
        }
    }

    fun checkInvitationReward() {
        // The notification flag is one-shot: when it is read as true it is reset with a
        // synchronous commit before the popup shows, so the next call falls through to
        // scheduleShowRewardDialog.
        val showRewardNotification: Boolean
        if (ChatAIApp.isPremium()) {
            showRewardNotification = false
        } else {
            showRewardNotification = CoroutineUtils.getBoolean(
                ChatAIApp.getInstance(), "SHOW_INVITATION_NOTIFICATION", false)
            if (showRewardNotification) {
                val editor = CoroutineUtils.editPrefs(ChatAIApp.getInstance())
                editor.putBoolean("SHOW_INVITATION_NOTIFICATION", false)
                editor.commit()
            }
        }
        // Premium users also land here, but scheduleShowRewardDialog returns at once for them.
        if (!showRewardNotification) {
            scheduleShowRewardDialog()
            return
        }
        // The popup's callback decides what follows; this path does not schedule the reward dialog
        // itself.
        Analytics.logAction("invite_reward_popup", "show")
        val popupCallback = InvitationPopupCallback(this)
        val rewardDialog = RewardDialog(this)
        rewardDialog.callback = popupCallback
        rewardDialog.show()
    }

    fun scheduleShowRewardDialog() {
        if (ChatAIApp.isPremium()) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            // The DAO is read off the main thread; with no manager the result is null, which takes
            // the same early return as an empty list.
            val unreadRewards = withContext(Dispatchers.IO) {
                if (obtainRewardManager() != null) {
                    AppDatabase.getInstance(this@MainActivity).invitationRewardDao().getAllRewards()
                } else {
                    null
                }
            }
            if (unreadRewards.isNullOrEmpty()) {
                return@launch
            }
            var reward: InvitationRewardEntity? = null
            // The first unnotified reward in DAO order is picked. Example: with [notified,
            // unnotified A, unnotified B], A is shown, and closing it reruns this pass, which then
            // picks B.
            for (entity in unreadRewards) {
                if (!entity.hasNotified) {
                    reward = entity
                    break
                }
            }
            val target = reward ?: return@launch

            // The reward is marked notified and saved before the dialog appears, so it is not
            // offered again however the dialog is dismissed.
            withContext(Dispatchers.IO) {
                target.hasNotified = true
                AppDatabase.getInstance(this@MainActivity).invitationRewardDao().updateReward(target)
            }

            Analytics.logAction("invite_success_popup", "show")
            val activity = this@MainActivity
            val rewardCount = target.rewards
            // onClose chains to the next unnotified reward; onConfirm opens InvitationActivity
            // with SHOW_HISTORY set and does not chain.
            val listener = object : RewardReceivedDialog.RewardDialogListener {
                override fun onConfirm() {
                    Analytics.logAction("invite_success_popup", "view")
                    val activity = this@MainActivity
                    val intent = Intent(
                        activity,
                        InvitationActivity::class.java
                    )
                    intent.putExtra("SHOW_HISTORY", true)
                    activity.startActivity(intent)
                }

                override fun onClose() {
                    Analytics.logAction("invite_success_popup", "close")
                    activity.scheduleShowRewardDialog()
                }

            }
            val dialog = RewardReceivedDialog(activity)
            dialog.listener = listener
            dialog.rewardCount = rewardCount
            val binding = dialog.binding
            // The count is written only when the dialog's binding exists, with a plus sign; for
            // example, rewards = 3 shows "+3".
            if (binding != null) {
                binding.tvRewardCount.text = "+${dialog.rewardCount}"
            }
            dialog.show()

        }

    }

    /**
     * The adapter reads the activity's fragments and tabTitles by position and returns the stored
     * fragment instances instead of creating new ones.
     */
    private inner class TabPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int = fragments.size
        override fun getItem(i: Int): Fragment = fragments[i]
        override fun getPageTitle(i: Int): CharSequence? = tabTitles[i]
    }

}
