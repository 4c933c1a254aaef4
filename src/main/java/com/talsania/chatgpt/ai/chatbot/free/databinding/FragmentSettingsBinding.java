/*
 * Binds the settings screen. inflate builds the view tree from R.layout.fragment_settings, bind
 * finds every required child by id, and the constructor keeps eleven references: seven
 * SettingsItemView rows plus the card image, the reward group, the scroll view and the root. bind
 * can also be called on its own with a tree built elsewhere. A missing id stops binding with an
 * exception, so a caller either gets every field non-null or no binding at all.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talsania.chatgpt.ai.chatbot.free.ui.views.SettingsItemView;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.StatusBarView;

import com.talsania.chatgpt.ai.chatbot.free.R;

public final class FragmentSettingsBinding implements ViewBinding {
    @NonNull
    public final SettingsItemView voiceSpeed;
    /**
     * A ConstraintLayout Group sets the visibility of every view it references at once.
     */
    @NonNull
    public final SettingsItemView dailyCheckIn;
    @NonNull
    public final ImageView ivCard;
    @NonNull
    public final Group gpReward;
    @NonNull
    public final SettingsItemView share;
    @NonNull
    public final SettingsItemView inviteFriends;
    @NonNull
    public final SettingsItemView privacyPolicy;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SettingsItemView moreApps;
    @NonNull
    public final SettingsItemView feedback;
    @NonNull
    public final ConstraintLayout root;

    /**
     * Takes the root plus all 28 children that bind finds, but keeps only eleven. The three
     * Spaces, the status bar, the LinearLayout, five of the six ImageViews and all eight TextViews
     * are dropped. Many parameters share a type, so swapping two same-typed arguments compiles and
     * swaps fields.
     */
    public FragmentSettingsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SettingsItemView settingsItemView, @NonNull SettingsItemView secondSettingsItemView, @NonNull Group group, @NonNull Space space, @NonNull SettingsItemView thirdSettingsItemView, @NonNull ImageView imageView, @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView, @NonNull ImageView fourthImageView, @NonNull ImageView fifthImageView, @NonNull ImageView sixthImageView, @NonNull LinearLayout linearLayout, @NonNull SettingsItemView fourthSettingsItemView, @NonNull SettingsItemView fifthSettingsItemView, @NonNull NestedScrollView nestedScrollView, @NonNull SettingsItemView sixthSettingsItemView, @NonNull Space secondSpace, @NonNull Space thirdSpace, @NonNull StatusBarView statusBarView, @NonNull TextView textView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView, @NonNull TextView fourthTextView, @NonNull TextView fifthTextView, @NonNull TextView sixthTextView, @NonNull TextView seventhTextView, @NonNull TextView eighthTextView, @NonNull SettingsItemView seventhSettingsItemView) {
        this.root = constraintLayout;
        // SettingsItemView arguments map by position: first to daily check-in, second to feedback,
        // third to invite friends, fourth to more apps, fifth to privacy policy, sixth to share, and
        // the seventh, which is the last argument, to voice speed.
        this.dailyCheckIn = settingsItemView;
        this.feedback = secondSettingsItemView;
        this.gpReward = group;
        this.inviteFriends = thirdSettingsItemView;
        // ivCard is the first ImageView argument.
        this.ivCard = imageView;
        this.moreApps = fourthSettingsItemView;
        this.privacyPolicy = fifthSettingsItemView;
        this.scrollView = nestedScrollView;
        this.share = sixthSettingsItemView;
        this.voiceSpeed = seventhSettingsItemView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes produce no LayoutParams, and the tree
        // is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view by hand below. Passing parent
        // still lets the inflater build LayoutParams for the root, and inflate returns the
        // inflated root itself, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing id throws after the view has already been added to
        // parent.
        return bind(root);
    }

    /**
     * Looks the views up in alphabetical order of id; the exception names the first one missing.
     */
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and read after the block, which is how the message
        // below knows which lookup failed.
        int id;
        // Any null result breaks out of this labeled block and skips the return, falling through
        // to the throw. Only a run in which all 28 lookups succeed reaches the constructor.
        missingId: {
            id = R.id.daily_check_in;
            // findViewById searches rootView and its descendants. Assigning the result to
            // SettingsItemView casts it, so a view with this id but another type throws
            // ClassCastException instead of breaking out.
            SettingsItemView dailyCheckIn = rootView.findViewById(id);
            if (dailyCheckIn == null) {
                break missingId;
            }
            id = R.id.feedback;
            SettingsItemView feedback = rootView.findViewById(id);
            if (feedback == null) {
                break missingId;
            }
            id = R.id.gp_reward;
            Group gpReward = rootView.findViewById(id);
            if (gpReward == null) {
                break missingId;
            }
            id = R.id.header_space;
            // header_space is looked up only to require it. The constructor drops it, but its
            // absence still aborts bind, as it does for every other dropped view.
            Space headerSpace = rootView.findViewById(id);
            if (headerSpace == null) {
                break missingId;
            }
            id = R.id.invite_friends;
            SettingsItemView inviteFriends = rootView.findViewById(id);
            if (inviteFriends == null) {
                break missingId;
            }
            id = R.id.iv_card;
            ImageView ivCard = rootView.findViewById(id);
            if (ivCard == null) {
                break missingId;
            }
            id = R.id.iv_card_arrow;
            ImageView ivCardArrow = rootView.findViewById(id);
            if (ivCardArrow == null) {
                break missingId;
            }
            id = R.id.iv_card_crown;
            ImageView ivCardCrown = rootView.findViewById(id);
            if (ivCardCrown == null) {
                break missingId;
            }
            id = R.id.iv_card_star;
            ImageView ivCardStar = rootView.findViewById(id);
            if (ivCardStar == null) {
                break missingId;
            }
            id = R.id.iv_reward_icon;
            ImageView ivRewardIcon = rootView.findViewById(id);
            if (ivRewardIcon == null) {
                break missingId;
            }
            id = R.id.iv_title_icon;
            ImageView ivTitleIcon = rootView.findViewById(id);
            if (ivTitleIcon == null) {
                break missingId;
            }
            id = R.id.ll_reward;
            LinearLayout llReward = rootView.findViewById(id);
            if (llReward == null) {
                break missingId;
            }
            id = R.id.more_apps;
            SettingsItemView moreApps = rootView.findViewById(id);
            if (moreApps == null) {
                break missingId;
            }
            id = R.id.privacy_policy;
            SettingsItemView privacyPolicy = rootView.findViewById(id);
            if (privacyPolicy == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.share;
            SettingsItemView share = rootView.findViewById(id);
            if (share == null) {
                break missingId;
            }
            id = R.id.space_bottom;
            Space spaceBottom = rootView.findViewById(id);
            if (spaceBottom == null) {
                break missingId;
            }
            id = R.id.space_card_top;
            Space spaceCardTop = rootView.findViewById(id);
            if (spaceCardTop == null) {
                break missingId;
            }
            id = R.id.status_bar;
            StatusBarView statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            id = R.id.tv_about;
            TextView tvAbout = rootView.findViewById(id);
            if (tvAbout == null) {
                break missingId;
            }
            id = R.id.tv_card_desc;
            TextView tvCardDesc = rootView.findViewById(id);
            if (tvCardDesc == null) {
                break missingId;
            }
            id = R.id.tv_card_go;
            TextView tvCardGo = rootView.findViewById(id);
            if (tvCardGo == null) {
                break missingId;
            }
            id = R.id.tv_card_title;
            TextView tvCardTitle = rootView.findViewById(id);
            if (tvCardTitle == null) {
                break missingId;
            }
            id = R.id.tv_general;
            TextView tvGeneral = rootView.findViewById(id);
            if (tvGeneral == null) {
                break missingId;
            }
            id = R.id.tv_reward_title;
            TextView tvRewardTitle = rootView.findViewById(id);
            if (tvRewardTitle == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }
            id = R.id.voice_speed;
            SettingsItemView voiceSpeed = rootView.findViewById(id);
            if (voiceSpeed == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order, which here is also the lookup
            // order. The cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new FragmentSettingsBinding((ConstraintLayout) rootView, dailyCheckIn, feedback, gpReward, headerSpace, inviteFriends, ivCard, ivCardArrow, ivCardCrown, ivCardStar, ivRewardIcon, ivTitleIcon, llReward, moreApps, privacyPolicy, scrollView, share, spaceBottom, spaceCardTop, statusBar, tvAbout, tvCardDesc, tvCardGo, tvCardTitle, tvGeneral, tvRewardTitle, tvTitle, tvVersion, voiceSpeed);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package:type/name form, and it throws Resources.NotFoundException if the id is unknown.
        String missingName = rootView.getResources().getResourceName(id);
        // For example, a layout without voice_speed fails with a message ending in id/voice_speed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
