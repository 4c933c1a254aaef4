/*
 * Receives the current list of invitation rewards and redraws the three-step invitation progress
 * on InvitationActivity. Each call first resets every indicator, line and add icon to the empty
 * state. It then applies the state that matches the list size: zero keeps the reset, one fills
 * step one, two fills steps one and two, and three or more fill all three. After the redraw it may
 * open the invitation history dialog once, controlled by the activity's showHistory flag, which it
 * clears.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityInvitationBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.InvitationActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.dialog.InvitationHistoryDialog;

import org.jetbrains.annotations.NotNull;

import app.data.db.InvitationRewardEntity;
import app.util.BindingHelper;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * A one-argument Kotlin function object (arity 1 goes to Lambda), usable wherever a (List) -> Unit
 * function is expected; it keeps only the activity whose binding it redraws.
 */
public final class InvitationHistoryObserver extends Lambda implements Function1 {
    public final InvitationActivity activity;

    public InvitationHistoryObserver(@NotNull InvitationActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * Bridge required by Function1: it casts the untyped argument to List, runs the typed overload
     * and returns Unit.
     */
    @Override
    public Object invoke(Object p1) {
        invoke((List) p1);
        return Unit.INSTANCE;
    }

    /**
     * Only the list's size is read, never its elements. BindingHelper.applyColor calls are
     * chained: each result is cast back to the binding, so the line coloring and the next setter
     * share one expression.
     */
    public final void invoke(List it) {
        List emptyList;
        InvitationActivity invitationActivity = activity;
        // Throws a null-check exception for a null list before any view is touched.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // reset all invitation steps to their initial state
        ((ActivityInvitationBinding) invitationActivity.getBinding()).ivIndicator1.setVisibility(View.VISIBLE);
        ((ActivityInvitationBinding) invitationActivity.getBinding()).ivIndicator2.setVisibility(View.GONE);
        ((ActivityInvitationBinding) invitationActivity.getBinding()).ivIndicator3.setVisibility(View.GONE);
        ((ActivityInvitationBinding) BindingHelper.applyColor("#3B30BFA5",
                ((ActivityInvitationBinding) BindingHelper.applyColor("#3B30BFA5", ((ActivityInvitationBinding) invitationActivity.getBinding()).vLine1, invitationActivity)).vLine2, invitationActivity)).tvIndicator1
                .setSelected(false);
        ((ActivityInvitationBinding) invitationActivity.getBinding()).tvIndicator2.setSelected(false);
        ((ActivityInvitationBinding) invitationActivity.getBinding()).tvIndicator3.setSelected(false);
        ((ActivityInvitationBinding) invitationActivity.getBinding()).ivAdd1.setImageResource(R.drawable.ic_add_start);
        ((ActivityInvitationBinding) invitationActivity.getBinding()).ivAdd2.setImageResource(R.drawable.ic_add_to_be_continue);
        ((ActivityInvitationBinding) invitationActivity.getBinding()).ivAdd3.setImageResource(R.drawable.ic_add_to_be_continue);
        // Size selects the state. For example, 2 items give: indicator 3 visible, text indicators
        // 1 and 2 selected, both lines recolored, add icons 1 and 2 showing success and icon 3
        // showing the start image.
        int size = it.size();
        // Zero items skip every branch, so the reset stays final: indicator 1 is visible and only
        // add icon 1 shows the start image.
        if (size != 0) {
            if (size != 1) {
                // Three or more items take this first branch, so any count above three looks like
                // three: every indicator is visible and selected, both lines are recolored and all
                // icons show success.
                if (size != 2) {
                    ((ActivityInvitationBinding) invitationActivity.getBinding()).ivIndicator1.setVisibility(View.VISIBLE);
                    ((ActivityInvitationBinding) invitationActivity.getBinding()).ivIndicator2.setVisibility(View.VISIBLE);
                    ((ActivityInvitationBinding) invitationActivity.getBinding()).ivIndicator3.setVisibility(View.VISIBLE);
                    ((ActivityInvitationBinding) invitationActivity.getBinding()).tvIndicator1.setSelected(true);
                    ((ActivityInvitationBinding) invitationActivity.getBinding()).tvIndicator2.setSelected(true);
                    ((ActivityInvitationBinding) invitationActivity.getBinding()).tvIndicator3.setSelected(true);
                    ((ActivityInvitationBinding) BindingHelper.applyColor("#FF30BFA5",
                            ((ActivityInvitationBinding) BindingHelper.applyColor("#FF30BFA5",
                            ((ActivityInvitationBinding) invitationActivity.getBinding()).vLine1, invitationActivity)).vLine2, invitationActivity)).ivAdd1
                            .setImageResource(R.drawable.ic_invite_suc);
                    ((ActivityInvitationBinding) invitationActivity.getBinding()).ivAdd2.setImageResource(R.drawable.ic_invite_suc);
                    ((ActivityInvitationBinding) invitationActivity.getBinding()).ivAdd3.setImageResource(R.drawable.ic_invite_suc);
                } else {
                    ((ActivityInvitationBinding) invitationActivity.getBinding()).ivIndicator1.setVisibility(View.GONE);
                    ((ActivityInvitationBinding) invitationActivity.getBinding()).ivIndicator2.setVisibility(View.GONE);
                    ((ActivityInvitationBinding) invitationActivity.getBinding()).ivIndicator3.setVisibility(View.VISIBLE);
                    ((ActivityInvitationBinding) invitationActivity.getBinding()).tvIndicator1.setSelected(true);
                    ((ActivityInvitationBinding) invitationActivity.getBinding()).tvIndicator2.setSelected(true);
                    ((ActivityInvitationBinding) BindingHelper.applyColor("#FF30BFA5",
                            ((ActivityInvitationBinding) BindingHelper.applyColor("#FF30BFA5",
                            ((ActivityInvitationBinding) invitationActivity.getBinding()).vLine1, invitationActivity)).vLine2, invitationActivity)).ivAdd1
                            .setImageResource(R.drawable.ic_invite_suc);
                    ((ActivityInvitationBinding) invitationActivity.getBinding()).ivAdd2.setImageResource(R.drawable.ic_invite_suc);
                    ((ActivityInvitationBinding) invitationActivity.getBinding()).ivAdd3.setImageResource(R.drawable.ic_add_start);
                }
            } else {
                ((ActivityInvitationBinding) invitationActivity.getBinding()).ivIndicator1.setVisibility(View.GONE);
                ((ActivityInvitationBinding) invitationActivity.getBinding()).ivIndicator2.setVisibility(View.VISIBLE);
                ((ActivityInvitationBinding) invitationActivity.getBinding()).ivIndicator3.setVisibility(View.GONE);
                ((ActivityInvitationBinding) invitationActivity.getBinding()).tvIndicator1.setSelected(true);
                ((ActivityInvitationBinding) BindingHelper.applyColor("#FF30BFA5", ((ActivityInvitationBinding) invitationActivity.getBinding()).vLine1, invitationActivity)).ivAdd1
                        .setImageResource(R.drawable.ic_invite_suc);
                ((ActivityInvitationBinding) invitationActivity.getBinding()).ivAdd2.setImageResource(R.drawable.ic_add_start);
            }
        }
        it.size();
        // History display is a one-shot request held on the activity. The flag is cleared before
        // the dialog opens, so later list updates redraw the steps without reopening it.
        InvitationActivity invitationActivity2 = this.activity;
        if (invitationActivity2.showHistory) {
            invitationActivity2.showHistory = false;
            // The dialog reads the view model's invitationList value, not the list passed in; a
            // null value becomes an empty list.
            List<InvitationRewardEntity> entities = this.activity.getViewModel().invitationList.getValue();
            if (entities == null) {
                emptyList = EmptyList.INSTANCE;
            } else {
                emptyList = entities;
            }

            new InvitationHistoryDialog(emptyList).show(this.activity.getSupportFragmentManager(), "invitation_history");
        }
    }
}
