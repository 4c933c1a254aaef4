package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talsania.chatgpt.ai.chatbot.free.ui.views.TypewriterView;

/**
 * Select-text dialog binding; typewriterView is the custom TypewriterView inside this layout.
 */
public final class LayoutDialogSelectTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TypewriterView typewriterView;

    /**
     * imageView, layout and typewriterView are the second to fourth arguments and map to fields of
     * the same names.
     */
    public LayoutDialogSelectTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
                                         @NonNull LinearLayout layout, @NonNull TypewriterView typewriterView,
                                         @NonNull TextView version) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.layout = layout;
        this.typewriterView = typewriterView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
