/*
 * One-shot global layout listener that centers the free-count bubble over the invite text once
 * both views have been laid out. It unregisters itself on its first callback, so later layouts do
 * not shift the bubble again.
 */
package app.chat.ui.listeners;

import android.view.ViewTreeObserver;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.InvitationActivity;

import org.jetbrains.annotations.NotNull;

public final class InvitationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final InvitationActivity activity;

    public InvitationLayoutListener(@NotNull InvitationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        InvitationActivity invitationActivity = activity;
        InvitationActivity.getBinding(invitationActivity).ivInviteFreeCount.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // shift the bubble so its horizontal center lines up with the anchor's center
        float left = InvitationActivity.getBinding(invitationActivity).ivInviteFreeCount.getLeft() + (InvitationActivity.getBinding(invitationActivity).ivInviteFreeCount.getWidth() / 2.0f);
        // The translation is the text center minus the bubble center. For example, bubble left 100
        // and width 40 (center 120) over text left 50 and width 100 (center 100) gives
        // translationX -20.
        InvitationActivity.getBinding(invitationActivity).ivInviteFreeCount.setTranslationX(-(left - (InvitationActivity.getBinding(invitationActivity).tvInvite.getLeft() + (InvitationActivity.getBinding(invitationActivity).tvInvite.getWidth() / 2.0f))));
        InvitationActivity.getBinding(invitationActivity).ivInviteFreeCount.invalidate();
    }
}
