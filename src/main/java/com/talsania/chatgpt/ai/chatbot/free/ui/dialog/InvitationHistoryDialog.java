/*
 * Shows up to three invitation reward entries in a full-screen dialog, or an empty-state group
 * when there are none. The list comes in through the constructor and is also stored in the
 * fragment arguments as an ArrayList, so onCreate can take it back when the fragment is re-created
 * through the no-arg constructor. onCreateView inflates the layout, looks up each required view in
 * a fixed order and builds the binding. onViewCreated then uses the binding and the list to set
 * visibilities, fill the slots and attach two click listeners. onCreateView must run before
 * onViewCreated, because every binding read there throws while the field is still null.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;

import app.data.db.InvitationRewardEntity;
import app.ui.dialog.InvitationHistoryCloseListener;
import app.ui.dialog.ShareInviteClickListener;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutDialogInvitationHistoryBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.InvitationItemView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class InvitationHistoryDialog extends DialogFragment {

    /**
     * Read only in onViewCreated. Changes to the list after that are not shown until the view is
     * created again. A re-created dialog takes it back from the arguments in onCreate.
     */
    public List<InvitationRewardEntity> invitations;
    /**
     * Set only in onCreateView, and only after every required view has been found. Each read in
     * onViewCreated checks it for null and throws through Intrinsics if it is unset.
     */
    public LayoutDialogInvitationHistoryBinding binding;
    /**
     * The full-screen look comes from the theme passed with it.
     */
    public static final int dialogStyle = STYLE_NORMAL;

    /**
     * Fragment re-creation, after a rotation or a restored process, calls this constructor.
     */
    public InvitationHistoryDialog() {
    }

    /**
     * checkNotNullParameter throws at once on a null list. The list is copied into an ArrayList
     * before putSerializable because a Bundle needs a Serializable value, and a List in general is
     * not one. The field keeps the caller's own list rather than the copy.
     */
    public InvitationHistoryDialog(List<InvitationRewardEntity> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.invitations = list;
        Bundle arguments = new Bundle();
        arguments.putSerializable("invitations", new ArrayList<>(list));
        setArguments(arguments);
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The field is null only after the no-arg constructor, so the list then comes from the
        // arguments. requireArguments throws IllegalStateException when no arguments were set. If
        // the stored value is missing, the field stays null and onViewCreated fails at isEmpty.
        if (this.invitations == null) {
            this.invitations = (List<InvitationRewardEntity>) requireArguments().getSerializable("invitations");
        }
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        // STYLE_NORMAL is combined here with the FullScreenDialogFragment theme.
        setStyle(dialogStyle, R.style.FullScreenDialogFragment);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated without a parent, so the given ViewGroup is not used. The root
        // must be a LinearLayout, because it is cast below; any other root type throws
        // ClassCastException.
        View inflatedView = getLayoutInflater().inflate(R.layout.layout_dialog_invitation_history, null, false);
        // Id of the first required view that could not be found
        int missingId = R.id.gp_empty;
        // Each successful lookup moves missingId on to the next id, so when a lookup fails the
        // exception names exactly that view. For example, if gp_empty and invitation_1 exist but
        // invitation_2 does not, missingId is R.id.invitation_2 when the throw is reached.
        Group gpEmpty = inflatedView.findViewById(R.id.gp_empty);
        if (gpEmpty != null) {
            missingId = R.id.invitation_1;
            InvitationItemView invitation1 = inflatedView.findViewById(R.id.invitation_1);
            if (invitation1 != null) {
                missingId = R.id.invitation_2;
                InvitationItemView invitation2 = inflatedView.findViewById(R.id.invitation_2);
                if (invitation2 != null) {
                    missingId = R.id.invitation_3;
                    InvitationItemView invitation3 = inflatedView.findViewById(R.id.invitation_3);
                    if (invitation3 != null) {
                        missingId = R.id.iv_empty;
                        ImageView ivEmpty = inflatedView.findViewById(R.id.iv_empty);
                        if (ivEmpty != null) {
                            // The root is cast only after the first five lookups succeed, so a
                            // missing earlier view is reported before any ClassCastException.
                            LinearLayout rootLayout = (LinearLayout) inflatedView;
                            missingId = R.id.tv_empty_tips;
                            TextView tvEmptyTips = inflatedView.findViewById(R.id.tv_empty_tips);
                            if (tvEmptyTips != null) {
                                missingId = R.id.tv_notify;
                                TextView tvNotify = inflatedView.findViewById(R.id.tv_notify);
                                if (tvNotify != null) {
                                    missingId = R.id.tv_rewards;
                                    TextView tvRewards = inflatedView.findViewById(R.id.tv_rewards);
                                    if (tvRewards != null) {
                                        missingId = R.id.tv_title;
                                        TextView tvTitle = inflatedView.findViewById(R.id.tv_title);
                                        if (tvTitle != null) {
                                            missingId = R.id.tv_user_device;
                                            TextView tvUserDevice = inflatedView.findViewById(R.id.tv_user_device);
                                            if (tvUserDevice != null) {
                                                // rootLayout is passed twice: once as the binding
                                                // root and once for a second binding field that
                                                // refers to the same view.
                                                LayoutDialogInvitationHistoryBinding inflate = new LayoutDialogInvitationHistoryBinding(rootLayout,
                                                        gpEmpty, invitation1, invitation2, invitation3, ivEmpty, rootLayout, tvEmptyTips,
                                                        tvNotify, tvRewards, tvTitle, tvUserDevice);
                                                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
                                                this.binding = inflate;
                                                Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                                                return rootLayout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returns null. getResourceName turns the stored id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(missingId)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // This null check is repeated before every binding read in this method. Since onCreateView
        // sets the field before this method runs, these throws happen only if that call order is
        // broken.
        LayoutDialogInvitationHistoryBinding layoutDialogInvitationHistoryBinding = this.binding;
        if (layoutDialogInvitationHistoryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // All three slots start GONE, so an empty list collapses them completely.
        layoutDialogInvitationHistoryBinding.invitation1.setVisibility(View.GONE);
        LayoutDialogInvitationHistoryBinding layoutDialogInvitationHistoryBinding2 = this.binding;
        if (layoutDialogInvitationHistoryBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        layoutDialogInvitationHistoryBinding2.invitation2.setVisibility(View.GONE);
        LayoutDialogInvitationHistoryBinding layoutDialogInvitationHistoryBinding3 = this.binding;
        if (layoutDialogInvitationHistoryBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        layoutDialogInvitationHistoryBinding3.invitation3.setVisibility(View.GONE);
        // invitations must be non-null here. It is set either by the list constructor or by
        // onCreate from the arguments; a null value throws NullPointerException at isEmpty.
        if (this.invitations.isEmpty()) {
            LayoutDialogInvitationHistoryBinding layoutDialogInvitationHistoryBinding4 = this.binding;
            if (layoutDialogInvitationHistoryBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Empty case: the empty group is shown and notifyText and rewardsText are hidden. The
            // three slots stay GONE from the steps above, so no space is kept for them.
            layoutDialogInvitationHistoryBinding4.emptyGroup.setVisibility(View.VISIBLE);
            LayoutDialogInvitationHistoryBinding layoutDialogInvitationHistoryBinding5 = this.binding;
            if (layoutDialogInvitationHistoryBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            layoutDialogInvitationHistoryBinding5.notifyText.setVisibility(View.GONE);
            LayoutDialogInvitationHistoryBinding layoutDialogInvitationHistoryBinding6 = this.binding;
            if (layoutDialogInvitationHistoryBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            layoutDialogInvitationHistoryBinding6.rewardsText.setVisibility(View.GONE);
        } else {
            LayoutDialogInvitationHistoryBinding layoutDialogInvitationHistoryBinding7 = this.binding;
            if (layoutDialogInvitationHistoryBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Non-empty case, the mirror of the empty one: the empty group is hidden and both
            // notifyText and rewardsText are shown.
            layoutDialogInvitationHistoryBinding7.emptyGroup.setVisibility(View.GONE);
            LayoutDialogInvitationHistoryBinding layoutDialogInvitationHistoryBinding8 = this.binding;
            if (layoutDialogInvitationHistoryBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            layoutDialogInvitationHistoryBinding8.notifyText.setVisibility(View.VISIBLE);
            LayoutDialogInvitationHistoryBinding layoutDialogInvitationHistoryBinding9 = this.binding;
            if (layoutDialogInvitationHistoryBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            layoutDialogInvitationHistoryBinding9.rewardsText.setVisibility(View.VISIBLE);
            LayoutDialogInvitationHistoryBinding layoutDialogInvitationHistoryBinding10 = this.binding;
            if (layoutDialogInvitationHistoryBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Non-empty list: the slots become INVISIBLE, which keeps their space. Only slots
            // that receive an entry turn VISIBLE, so with one entry, slots two and three
            // remain as blank space.
            layoutDialogInvitationHistoryBinding10.invitation1.setVisibility(View.INVISIBLE);
            LayoutDialogInvitationHistoryBinding layoutDialogInvitationHistoryBinding11 = this.binding;
            if (layoutDialogInvitationHistoryBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            layoutDialogInvitationHistoryBinding11.invitation2.setVisibility(View.INVISIBLE);
            LayoutDialogInvitationHistoryBinding layoutDialogInvitationHistoryBinding12 = this.binding;
            if (layoutDialogInvitationHistoryBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            layoutDialogInvitationHistoryBinding12.invitation3.setVisibility(View.INVISIBLE);
            // position counts from 1. The first entry fills invitation1, the second fills invitation2,
            // and every later entry fills invitation3. With five entries, invitation3 shows the
            // fifth, because each later setInfo overwrites the one before.
            int position = 0;
            for (InvitationRewardEntity invitationRewardEntity : this.invitations) {
                position++;
                // The branches test position 1 first and then position not equal to 2. The final
                // else is therefore the second entry, and the middle branch takes the third entry
                // and every later one.
                if (position == 1) {
                    LayoutDialogInvitationHistoryBinding layoutDialogInvitationHistoryBinding13 = this.binding;
                    if (layoutDialogInvitationHistoryBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Visibility is set before setInfo, so a slot that receives an entry shows it
                    // even if it was INVISIBLE just before.
                    layoutDialogInvitationHistoryBinding13.invitation1.setVisibility(View.VISIBLE);
                    LayoutDialogInvitationHistoryBinding layoutDialogInvitationHistoryBinding14 = this.binding;
                    if (layoutDialogInvitationHistoryBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    layoutDialogInvitationHistoryBinding14.invitation1.setInfo(invitationRewardEntity);
                } else if (position != 2) {
                    LayoutDialogInvitationHistoryBinding layoutDialogInvitationHistoryBinding15 = this.binding;
                    if (layoutDialogInvitationHistoryBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    layoutDialogInvitationHistoryBinding15.invitation3.setVisibility(View.VISIBLE);
                    LayoutDialogInvitationHistoryBinding layoutDialogInvitationHistoryBinding16 = this.binding;
                    if (layoutDialogInvitationHistoryBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    layoutDialogInvitationHistoryBinding16.invitation3.setInfo(invitationRewardEntity);
                } else {
                    LayoutDialogInvitationHistoryBinding layoutDialogInvitationHistoryBinding17 = this.binding;
                    if (layoutDialogInvitationHistoryBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    layoutDialogInvitationHistoryBinding17.invitation2.setVisibility(View.VISIBLE);
                    LayoutDialogInvitationHistoryBinding layoutDialogInvitationHistoryBinding18 = this.binding;
                    if (layoutDialogInvitationHistoryBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    layoutDialogInvitationHistoryBinding18.invitation2.setInfo(invitationRewardEntity);
                }
            }
        }
        LayoutDialogInvitationHistoryBinding layoutDialogInvitationHistoryBinding19 = this.binding;
        if (layoutDialogInvitationHistoryBinding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both click listeners are built with this dialog as their argument. They are attached in
        // both the empty and the non-empty case.
        layoutDialogInvitationHistoryBinding19.closeButton.setOnClickListener(new InvitationHistoryCloseListener(this));
        LayoutDialogInvitationHistoryBinding layoutDialogInvitationHistoryBinding20 = this.binding;
        // The last read uses an if/else form instead of the early-throw form above, with the same
        // effect: the share listener is attached only when binding is set, and otherwise the
        // method throws.
        if (layoutDialogInvitationHistoryBinding20 != null) {
            layoutDialogInvitationHistoryBinding20.shareButton.setOnClickListener(new ShareInviteClickListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
