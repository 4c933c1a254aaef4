/*
 * Binds the settings screen's back button, title row, scroll container and four item rows
 * (feedback, more apps, privacy policy, share) to typed fields. inflate inflates
 * R.layout.activity_settings detached, optionally adds it to the parent, and passes it to bind.
 * bind performs the lookups inside a labeled block and either constructs the binding or falls out
 * of the block to report the missing id.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.SettingsItemView;

/**
 * Binding for activity_settings, the stand-alone settings screen.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SettingsItemView feedback;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final SettingsItemView moreApps;
    @NonNull
    public final SettingsItemView privacyPolicy;
    @NonNull
    public final NestedScrollView scrollRoot;
    @NonNull
    public final SettingsItemView share;

    public ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull SettingsItemView feedback,
                                   @NonNull ImageView ivBack, @NonNull LinearLayout llTitle,
                                   @NonNull SettingsItemView moreApps, @NonNull SettingsItemView privacyPolicy,
                                   @NonNull NestedScrollView scrollRoot, @NonNull SettingsItemView share) {
        this.rootView = rootView;
        this.feedback = feedback;
        this.ivBack = ivBack;
        this.llTitle = llTitle;
        this.moreApps = moreApps;
        this.privacyPolicy = privacyPolicy;
        this.scrollRoot = scrollRoot;
        this.share = share;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is inflated without parent-derived layout params and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here; when attaching is requested, addView does it afterwards
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in alphabetical order of id; the exception names the first one missing.
     */
    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress, so after a break it names the view that
        // returned null.
        int id;
        // Each break skips the remaining lookups and the return and lands on the exception below;
        // the block can only finish without throwing through the return.
        missingId: {
            id = R.id.feedback;
            SettingsItemView feedback = rootView.findViewById(id);
            if (feedback == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.ll_title;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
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
            id = R.id.scroll_root;
            NestedScrollView scrollRoot = rootView.findViewById(id);
            if (scrollRoot == null) {
                break missingId;
            }
            id = R.id.share;
            SettingsItemView share = rootView.findViewById(id);
            if (share == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for the cast to succeed; the root itself is not
            // looked up by id.
            return new ActivitySettingsBinding((ConstraintLayout) rootView, feedback, ivBack, llTitle, moreApps,
                privacyPolicy, scrollRoot, share);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so if only share
        // is absent the message ends with the name of R.id.share.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
