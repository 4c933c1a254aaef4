/*
 * Holds typed references to the main screen's ad container, bottom tab bar and view pager under a
 * ConstraintLayout root. Both inflate overloads inflate R.layout.activity_main detached and hand
 * the root to bind. bind resolves each child by id and either returns a filled instance or throws,
 * naming the first id it could not find.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.ad.AdProvider;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.HomeBottomTabLayout;

/**
 * Binding for activity_main: the banner container, the bottom tab bar and the page pager.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AdProvider adProvider;
    @NonNull
    public final HomeBottomTabLayout tabNav;
    @NonNull
    public final ViewPager viewPager;

    public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AdProvider adProvider,
                               @NonNull HomeBottomTabLayout tabNav, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.adProvider = adProvider;
        this.tabNav = tabNav;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than the parent, while the
        // parent still supplies layout params; attaching is done afterwards by addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // missingId is advanced just before each lookup, so when a lookup returns null it holds
        // that view's id; for example, a layout lacking only tab_nav fails with the name of
        // R.id.tab_nav.
        int missingId = R.id.ad_provider;
        AdProvider adProvider = rootView.findViewById(R.id.ad_provider);
        if (adProvider != null) {
            missingId = R.id.tab_nav;
            HomeBottomTabLayout tabNav = rootView.findViewById(R.id.tab_nav);
            if (tabNav != null) {
                missingId = R.id.view_pager;
                ViewPager viewPager = rootView.findViewById(R.id.view_pager);
                if (viewPager != null) {
                    // The cast requires the layout's root to be a ConstraintLayout; any other root
                    // class throws ClassCastException.
                    return new ActivityMainBinding((ConstraintLayout) rootView, adProvider, tabNav, viewPager);
                }
            }
        }
        String missingName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
