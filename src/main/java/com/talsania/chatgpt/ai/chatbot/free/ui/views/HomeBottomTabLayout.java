package com.talsania.chatgpt.ai.chatbot.free.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Bottom tab bar of the main screen (icon and title per tab), a Flyco CommonTabLayout that also
 * exposes its tab-select listener. Build it from a layout: it needs android:layout_height.
 */
public class HomeBottomTabLayout extends CommonTabLayout {
    public OnTabSelectListener onTabSelectListener;

    public HomeBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBottomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.onTabSelectListener = listener;
        super.setOnTabSelectListener(listener);
    }
}
