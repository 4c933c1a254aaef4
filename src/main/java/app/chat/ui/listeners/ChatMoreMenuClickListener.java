/*
 * Builds and shows the chat screen's "more" menu as an overlay. It inflates the menu layout, keeps
 * the root in the activity's overlayView field, looks up each menu row and attaches a listener to
 * it. Which rows are visible depends on whether the activity's chat helper currently holds a
 * session. Without a session, voice speed is the only looked-up row whose visibility is left as
 * inflated. The finished overlay is added over the whole clFrame container, and tapping its root
 * removes it again.
 */
package app.chat.ui.listeners;

import android.view.View;
import android.view.ViewGroup;

import app.session.ChatSession;
import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.MoreItemView;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMoreMenuClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public ChatMoreMenuClickListener(ChatActivity outer) {
        this.activity = outer;
    }

    @Override
    public final void onClick(View view) {
        ChatActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // The view is inflated with no parent and attachToRoot false, so it is not attached
        // anywhere until the addView call at the end.
        View inflate = activity.getLayoutInflater().inflate(R.layout.layout_menu_more, (ViewGroup) null, false);
        // The view is stored on the activity first, and every lookup below reads it back from that
        // field.
        activity.overlayView = inflate;
        Intrinsics.checkNotNull(inflate);
        View root = inflate.findViewById(R.id.cl_root);
        View view2 = activity.overlayView;
        Intrinsics.checkNotNull(view2);
        View divider = view2.findViewById(R.id.v_line);
        View view3 = activity.overlayView;
        Intrinsics.checkNotNull(view3);
        MoreItemView voiceSpeedItem = view3.findViewById(R.id.item_voice_speed);
        View view4 = activity.overlayView;
        Intrinsics.checkNotNull(view4);
        MoreItemView shareItem = view4.findViewById(R.id.item_share);
        View view5 = activity.overlayView;
        Intrinsics.checkNotNull(view5);
        MoreItemView favoriteItem = view5.findViewById(R.id.item_favorite);
        View view6 = activity.overlayView;
        Intrinsics.checkNotNull(view6);
        MoreItemView renameItem = view6.findViewById(R.id.item_rename);
        View view7 = activity.overlayView;
        Intrinsics.checkNotNull(view7);
        MoreItemView deleteItem = view7.findViewById(R.id.item_delete);
        // Tapping the overlay root goes to the activity's removeOverlayView, which closes the
        // menu.
        root.setOnClickListener(new ChatShowMenuClickListener(activity));
        voiceSpeedItem.setOnClickListener(new VoiceSpeedListener(activity));
        shareItem.setOnClickListener(new ShareClickListener(activity));
        ChatSession chatHelper = activity.chatHelper;
        // This stays false when chatHelper is null or holds no session, which hides every
        // session-only row below.
        boolean hasSession = false;
        if (chatHelper != null) {
            Intrinsics.checkNotNull(chatHelper);
            hasSession = chatHelper.getSession() != null;
        }
        if (hasSession) {
            favoriteItem.setVisibility(View.VISIBLE);
            ChatSession chatHelper2 = activity.chatHelper;
            Intrinsics.checkNotNull(chatHelper2);
            SessionEntity session = chatHelper2.getSession();
            Intrinsics.checkNotNull(session);
            // bit 2 marks the session as a favorite
            if ((session.getShowIn() & 2) != 0) {
                // A favorite session offers removal, and any other session offers adding. For
                // example, showIn 3 (binary 11) has bit 2 set and gets the remove item, while
                // showIn 1 does not.
                String string = activity.getString(R.string.remove_from_favorites);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.remove_from_favorites)");
                favoriteItem.setItem(string, R.drawable.ic_favorite_remove, R.color.color_menu_txt_more);
            } else {
                String string2 = activity.getString(R.string.add_to_favorites);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.add_to_favorites)");
                favoriteItem.setItem(string2, R.drawable.ic_menu_more_add_to_favorite, R.color.color_menu_txt_more);
            }
            // Share, rename, delete and the divider are shown together with favorite, so they
            // appear only when a session exists.
            shareItem.setVisibility(View.VISIBLE);
            renameItem.setVisibility(View.VISIBLE);
            deleteItem.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            favoriteItem.setVisibility(View.GONE);
            shareItem.setVisibility(View.GONE);
            renameItem.setVisibility(View.GONE);
            deleteItem.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        // These listeners are attached even when their rows are GONE; a GONE view takes no clicks.
        favoriteItem.setOnClickListener(new ChatFavoriteListener(activity));
        renameItem.setOnClickListener(new RenameChatListener(activity));
        deleteItem.setOnClickListener(new DeleteChatListener(activity));
        // MATCH_PARENT in both directions makes the overlay cover the full clFrame container.
        activity.getBinding().clFrame.addView(activity.overlayView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
