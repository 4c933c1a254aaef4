package com.talsania.chatgpt.ai.chatbot.free.utils

import android.app.Activity
import android.os.Build
import android.view.View

/**
 * Sets the status bar icon style of an activity: dark icons on a light bar when
 * [lightStatusBar] is true, light icons otherwise (API 23 and newer).
 */
class StatusBarHelper(activity: Activity, lightStatusBar: Boolean) {
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = activity.window.decorView
            val flags = decorView.systemUiVisibility
            decorView.systemUiVisibility = if (lightStatusBar) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }
}
