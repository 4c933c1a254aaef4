/*
 * Holds the views of the voice-speed dialog as final fields filled once by the constructor.
 * Besides a title and a divider, the fields fall into seven groups sharing the suffixes 05, 075,
 * 1, 125, 15, 175 and 2, each with one LinearLayout, one ImageView and one TextView, so code that
 * handles one group usually touches all three fields with that suffix. getRoot returns the root
 * field.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout_dialog_voice_speed. rootLayout is the root itself (the root is passed
 * twice).
 */
public final class LayoutDialogVoiceSpeedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView iv05;

    @NonNull
    public final ImageView iv075;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv125;

    @NonNull
    public final ImageView iv15;

    @NonNull
    public final ImageView iv175;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final LinearLayout ll05;

    @NonNull
    public final LinearLayout ll075;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll125;

    @NonNull
    public final LinearLayout ll15;

    @NonNull
    public final LinearLayout ll175;

    @NonNull
    public final LinearLayout ll2;

    /**
     * rootLayout is set from its own constructor argument and is not what getRoot returns; that is
     * the root field.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tv05;

    @NonNull
    public final TextView tv075;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv125;

    @NonNull
    public final TextView tv15;

    @NonNull
    public final TextView tv175;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    /**
     * The twenty-five arguments are matched by position; runs of same-typed arguments such as the
     * seven ImageViews or the eight LinearLayouts let a misordered call compile while binding a
     * field to the wrong group.
     */
    public LayoutDialogVoiceSpeedBinding(@NonNull LinearLayout root, @NonNull ImageView iv05,
            @NonNull ImageView iv075, @NonNull ImageView iv1, @NonNull ImageView iv125,
            @NonNull ImageView iv15, @NonNull ImageView iv175, @NonNull ImageView iv2,
            @NonNull LinearLayout ll05, @NonNull LinearLayout ll075, @NonNull LinearLayout ll1,
            @NonNull LinearLayout ll125, @NonNull LinearLayout ll15, @NonNull LinearLayout ll175,
            @NonNull LinearLayout ll2, @NonNull LinearLayout rootLayout, @NonNull TextView tv05,
            @NonNull TextView tv075, @NonNull TextView tv1, @NonNull TextView tv125,
            @NonNull TextView tv15, @NonNull TextView tv175, @NonNull TextView tv2,
            @NonNull TextView tvTitle, @NonNull View vLine) {
        this.root = root;
        this.iv05 = iv05;
        this.iv075 = iv075;
        this.iv1 = iv1;
        this.iv125 = iv125;
        this.iv15 = iv15;
        this.iv175 = iv175;
        this.iv2 = iv2;
        this.ll05 = ll05;
        this.ll075 = ll075;
        this.ll1 = ll1;
        this.ll125 = ll125;
        this.ll15 = ll15;
        this.ll175 = ll175;
        this.ll2 = ll2;
        this.rootLayout = rootLayout;
        this.tv05 = tv05;
        this.tv075 = tv075;
        this.tv1 = tv1;
        this.tv125 = tv125;
        this.tv15 = tv15;
        this.tv175 = tv175;
        this.tv2 = tv2;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    /**
     * The return type is LinearLayout, narrower than the View the interface asks for, so callers
     * can use LinearLayout methods on it without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
