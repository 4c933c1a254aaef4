/*
 * Pairs an ImageView and a TextView under a LinearLayout root, exposed as iv and tv; the
 * constructor only stores them and getRoot returns the root. There is no bind method, so instances
 * come from the constructor alone.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutMoreItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView tv;

    public LayoutMoreItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
                                 @NonNull TextView tv) {
        this.rootView = rootView;
        this.iv = iv;
        this.tv = tv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
