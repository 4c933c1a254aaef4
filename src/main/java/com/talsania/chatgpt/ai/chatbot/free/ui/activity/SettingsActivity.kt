/*
 * A settings screen that logs an entry event, gives each row (back, share, more apps, privacy
 * policy, title, feedback) its own click listener, and turns off overscroll on the scroll
 * container on releases before Android 12.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.activity

import android.os.Build
import android.view.View
import com.talsania.chatgpt.ai.chatbot.free.base.BaseActivity
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivitySettingsBinding
import app.analytics.Analytics

class SettingsActivity : BaseActivity<ActivitySettingsBinding>() {
    override fun createBinding(): ActivitySettingsBinding {
        return ActivitySettingsBinding.inflate(layoutInflater)
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun initView() {
        // Logged each time initView runs, before any listener is attached.
        Analytics.logEvent("enter_settings")

        mBinding.ivBack.setOnClickListener(BackClickListener(this))
        mBinding.share.setOnClickListener(ShareClickListener(this))
        mBinding.moreApps.setOnClickListener(MoreAppsClickListener(this))
        mBinding.privacyPolicy.setOnClickListener(PrivacyPolicyClickListener(this))
        mBinding.llTitle.setOnClickListener(TitleClickListener(this))
        mBinding.feedback.setOnClickListener(FeedbackClickListener(this))

        mBinding.scrollRoot.let {
            // From Android 12 the system draws the stretch overscroll effect; on older releases
            // overscroll is switched off entirely here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                it.overScrollMode = View.OVER_SCROLL_NEVER
            }
        }
    }

}
