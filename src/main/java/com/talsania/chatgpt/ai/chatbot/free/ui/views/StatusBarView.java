package com.talsania.chatgpt.ai.chatbot.free.ui.views;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.coroutine.support.CoroutineUtils;
import app.support.StatusBarHelper;

import java.lang.reflect.Field;

/**
 * Spacer as wide as the screen and as tall as the status bar. It ignores the measure specs it is
 * given.
 */
public class StatusBarView extends View {
    public StatusBarView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * true hides the view fully and false shows it fully, with no partial fade. A null argument
     * throws when unboxed.
     */
    public void setAlphaBackground(Boolean transparent) {
        if (transparent.booleanValue()) {
            setAlpha(0.0f);
        } else {
            setAlpha(1.0f);
        }
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int statusBarHeight;
        int screenWidth = CoroutineUtils.getScreenWidth();
        // Before API 26, a brand containing "essential" gets height 0 and skips the lookup.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.O && Build.BRAND.toLowerCase().contains("essential")) ? false : true) {
            Context context = getContext();
            // The height is computed once and cached
            if (StatusBarHelper.statusBarHeight == -1) {
                // A cached value of -1 means not yet computed. Any other value, including 0, is
                // reused as is.
                Object dimenInstance = null;
                Field heightField = null;
                // Look up the status bar height in the internal dimension resources
                try {
                    Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                    dimenInstance = dimenClass.newInstance();
                    // On Meizu devices the large variant is tried first. If it is absent, the
                    // lookup falls back to status_bar_height.
                    if (StatusBarHelper.isMeizu()) {
                        try {
                            heightField = dimenClass.getField("status_bar_height_large");
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    if (heightField == null) {
                        heightField = dimenClass.getField("status_bar_height");
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                if (heightField != null && dimenInstance != null) {
                    try {
                        // The field holds a resource id, read as text and parsed, then converted
                        // to pixels for this device.
                        int resId = Integer.parseInt(heightField.get(dimenInstance).toString());
                        StatusBarHelper.statusBarHeight = context.getResources().getDimensionPixelSize(resId);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                // Screen size class of large or above, cached after the first check
                boolean isLargeScreen;
                if (StatusBarHelper.tabletChecked) {
                    isLargeScreen = StatusBarHelper.tabletValue;
                } else {
                    isLargeScreen = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
                    StatusBarHelper.tabletValue = isLargeScreen;
                    StatusBarHelper.tabletChecked = true;
                }
                // On large screens a height above 25dp is set to 0. That 0 is cached, so later
                // measures keep it.
                if (isLargeScreen && StatusBarHelper.statusBarHeight > StatusBarHelper.dp2px(context, 25)) {
                    StatusBarHelper.statusBarHeight = 0;
                } else if (StatusBarHelper.statusBarHeight <= 0) {
                    // Fall back to 25dp
                    float density = StatusBarHelper.virtualDensity;
                    // With density -1 the value comes from dp2px. Otherwise 25dp is rounded, e.g.
                    // 2.75 gives (int)(68.75 + 0.5) = 69.
                    if (density == -1.0f) {
                        StatusBarHelper.statusBarHeight = StatusBarHelper.dp2px(context, 25);
                    } else {
                        StatusBarHelper.statusBarHeight = (int) (density * 25.0f + 0.5f);
                    }
                }
            }
            statusBarHeight = StatusBarHelper.statusBarHeight;
        } else {
            statusBarHeight = 0;
        }
        // Both specs are ignored, so a parent cannot stretch or shrink this view.
        setMeasuredDimension(screenWidth, statusBarHeight);
    }
}
