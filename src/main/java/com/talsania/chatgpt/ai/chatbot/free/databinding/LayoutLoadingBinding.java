/*
 * Binds the loading layout: bind looks up the loading ImageView and tips TextView under a given
 * root, and the constructor stores them with the root cast to ConstraintLayout. A missing view
 * ends in a NullPointerException naming its resource.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsania.chatgpt.ai.chatbot.free.R;

public final class LayoutLoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView loadingView;

    @NonNull
    public final TextView tipsText;

    public LayoutLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loadingView,
                                @NonNull TextView tipsText) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.tipsText = tipsText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingBinding bind(@NonNull View rootView) {
        // Each missing required view breaks out with its id, which is reported below.
        int id;
        // Leaving this labeled block by break skips the return, so the code after it runs only
        // when a lookup failed.
        missingId: {
            id = R.id.loading_view;
            ImageView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tipsText = rootView.findViewById(id);
            if (tipsText == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; any other root type throws
            // ClassCastException here.
            return new LayoutLoadingBinding((ConstraintLayout) rootView, loadingView, tipsText);
        }
        // id still holds the failed lookup's id: if loading_view is found but tv_tips is not, the
        // message names tv_tips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
