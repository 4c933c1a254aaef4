package com.talsania.chatgpt.ai.chatbot.free.utils

import android.graphics.Rect
import android.view.Window
import kotlin.math.abs

/**
 * Measures how much of a window the soft keyboard hides.
 */
object SoftKeyboardHelper {

    interface Listener {
        fun onHeightChanged(height: Int)
    }

    /**
     * The height of the window hidden below its visible frame, or 0 when that is no more than the
     * navigation bar.
     */
    @JvmStatic
    fun getInvisibleHeight(window: Window): Int {
        val decorView = window.decorView
        val visibleFrame = Rect()
        decorView.getWindowVisibleDisplayFrame(visibleFrame)
        val delta = abs(decorView.bottom - visibleFrame.bottom)
        val resources = decorView.resources
        val navBarId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navBarHeight = if (navBarId != 0) resources.getDimensionPixelSize(navBarId) else 0
        return if (delta <= navBarHeight) 0 else delta
    }
}
