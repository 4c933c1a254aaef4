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
        // Logged each time setupViews runs, before any listener is attached.
        Analytics.logEvent("enter_settings")

        (mBinding as ActivitySettingsBinding).ivBack.setOnClickListener(BackClickListener(this))
        (mBinding as ActivitySettingsBinding).share.setOnClickListener(ShareClickListener(this))
        (mBinding as ActivitySettingsBinding).moreApps.setOnClickListener(MoreAppsClickListener(this))
        (mBinding as ActivitySettingsBinding).privacyPolicy.setOnClickListener(PrivacyPolicyClickListener(this))
        (mBinding as ActivitySettingsBinding).llTitle.setOnClickListener(TitleClickListener(this))
        (mBinding as ActivitySettingsBinding).feedback.setOnClickListener(FeedbackClickListener(this))

        (mBinding as ActivitySettingsBinding).scrollRoot.let {
            // Below Android 12 the overscroll glow is turned off. From Android 12 on, the default
            // stretch overscroll effect is kept.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                it.overScrollMode = View.OVER_SCROLL_NEVER
            }
        }
    }

}
