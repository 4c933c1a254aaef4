package app.chat.ui.listeners;

import android.view.View;
import android.view.ViewGroup;

import app.session.ChatSession;
import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity;
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityChattingBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.MoreItemView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the "more" overlay menu afresh on every click and adds it on top of the chat container,
 * filling it in both directions.
 */
public final class ChatMoreMenuClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public ChatMoreMenuClickListener(ChatActivity outer) {
        this.activity = outer;
    }

    @Override
    public final void onClick(View view) {
        ChatActivity activity = this.activity;
        SessionEntity currentSession = ChatActivity.currentSession;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // Inflated with no parent, so the match-parent size comes from the final addView call. The
        // view is kept in overlayView so removeOverlayView can take it off again.
        View inflate = activity.getLayoutInflater().inflate(R.layout.layout_menu_more, (ViewGroup) null, false);
        activity.overlayView = inflate;
        Intrinsics.checkNotNull(inflate);
        View findViewById = inflate.findViewById(R.id.cl_root);
        View view2 = activity.overlayView;
        Intrinsics.checkNotNull(view2);
        View findViewById2 = view2.findViewById(R.id.v_line);
        View view3 = activity.overlayView;
        Intrinsics.checkNotNull(view3);
        MoreItemView moreItemView = (MoreItemView) view3.findViewById(R.id.item_voice_speed);
        View view4 = activity.overlayView;
        Intrinsics.checkNotNull(view4);
        MoreItemView moreItemView2 = (MoreItemView) view4.findViewById(R.id.item_share);
        View view5 = activity.overlayView;
        Intrinsics.checkNotNull(view5);
        MoreItemView moreItemView3 = (MoreItemView) view5.findViewById(R.id.item_favorite);
        View view6 = activity.overlayView;
        Intrinsics.checkNotNull(view6);
        MoreItemView moreItemView4 = (MoreItemView) view6.findViewById(R.id.item_rename);
        View view7 = activity.overlayView;
        Intrinsics.checkNotNull(view7);
        MoreItemView moreItemView5 = (MoreItemView) view7.findViewById(R.id.item_delete);
        // A tap on the overlay root, outside the items, closes the menu.
        findViewById.setOnClickListener(new ChatShowMenuClickListener(activity));
        moreItemView.setOnClickListener(new VoiceSpeedListener(activity));
        moreItemView2.setOnClickListener(new ShareClickListener(activity));
        ChatSession chatHelper = activity.chatHelper;
        // Favorite, share, rename, delete and the divider need a stored session. They are shown
        // only when chatHelper exists and holds one.
        boolean hasSession = false;
        if (chatHelper != null) {
            Intrinsics.checkNotNull(chatHelper);
            hasSession = chatHelper.getSession() != null;
        }
        if (hasSession) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            moreItemView3.setVisibility(0);
            ChatSession chatHelper2 = activity.chatHelper;
            Intrinsics.checkNotNull(chatHelper2);
            SessionEntity session = chatHelper2.getSession();
            Intrinsics.checkNotNull(session);
            // bit 2 marks the session as a favorite
            if ((session.getShowIn() & 2) != 0) {
                String string = activity.getString(R.string.remove_from_favorites);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.remove_from_favorites)");
                moreItemView3.setItem(string, R.drawable.ic_favorite_remove, R.color.color_menu_txt_more);
            } else {
                String string2 = activity.getString(R.string.add_to_favorites);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.add_to_favorites)");
                moreItemView3.setItem(string2, R.drawable.ic_menu_more_add_to_favorite, R.color.color_menu_txt_more);
            }
            moreItemView2.setVisibility(0);
            moreItemView4.setVisibility(0);
            moreItemView5.setVisibility(0);
            findViewById2.setVisibility(0);
        } else {
            moreItemView3.setVisibility(8);
            moreItemView2.setVisibility(8);
            moreItemView4.setVisibility(8);
            moreItemView5.setVisibility(8);
            findViewById2.setVisibility(8);
        }
        // Listeners are set even on hidden items. GONE views never receive clicks.
        moreItemView3.setOnClickListener(new ChatFavoriteListener(activity));
        moreItemView4.setOnClickListener(new RenameChatListener(activity));
        moreItemView5.setOnClickListener(new DeleteChatListener(activity));
        ((ActivityChattingBinding) activity.getBinding()).clFrame.addView(activity.overlayView, new ViewGroup.LayoutParams(-1, -1));
    }
}
