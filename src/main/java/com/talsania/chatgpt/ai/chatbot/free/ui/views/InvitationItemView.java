/*
 * A custom row that inflates the invitation item layout into itself and binds its three child
 * views into LayoutInvitationItemBinding. It sets the setting text from an XML attribute, and
 * setInfo later shows an invitee's name and reward count. If any child view is absent,
 * construction fails with a NullPointerException that names it.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.data.db.InvitationRewardEntity;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutInvitationItemBinding;

public final class InvitationItemView extends ConstraintLayout {
    public LayoutInvitationItemBinding binding;

    public InvitationItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View view = ViewGroup.inflate(context, R.layout.layout_invitation_item, this);
        // Bind the child views; the ID of the first one missing is reported
        int missingId = R.id.iv_user;
        ImageView userImageView = view.findViewById(R.id.iv_user);
        if (userImageView != null) {
            missingId = R.id.tv_desc;
            TextView descTextView = view.findViewById(R.id.tv_desc);
            if (descTextView != null) {
                missingId = R.id.tv_setting;
                TextView settingTextView = view.findViewById(R.id.tv_setting);
                if (settingTextView != null) {
                    // inflate with this view as the root returns this view, so the cast to
                    // ConstraintLayout holds.
                    this.binding = new LayoutInvitationItemBinding((ConstraintLayout) view,
                            userImageView, descTextView, settingTextView);
                    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InvitationItemView);
                    // Read before recycle, because the TypedArray must not be used afterwards.
                    CharSequence text = typedArray.getText(0);
                    typedArray.recycle();
                    this.binding.tvSetting.setText(text);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setInfo(InvitationRewardEntity invitationRewardEntity) {
        // binding is always set once the constructor returns, so setInfo can use it directly.
        this.binding.tvSetting.setText(invitationRewardEntity.inviteeName);
        // Shows the reward count with a leading plus sign, e.g. 5 becomes "+5".
        this.binding.tvDesc.setText(new StringBuilder().append('+').append(invitationRewardEntity.rewards).toString());
    }
}
