/*
 * Item long-press handler for the chat list adapter that only logs an analytics event. One shared
 * instance is kept in a static field.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import app.analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

public final class ChatLongPressListener2 implements OnItemLongClickListener {
    public static final ChatLongPressListener2 instance = new ChatLongPressListener2();

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        Analytics.logEvent("long_press_chat");
        // Returning true tells the adapter the long press was handled.
        return true;
    }
}
