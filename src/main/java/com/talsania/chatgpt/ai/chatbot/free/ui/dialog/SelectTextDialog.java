/*
 * Shows a given text in a full-screen dialog where the user can select it. The text is kept in a
 * field and in the arguments under the key content; onCreate reads it back from the arguments and
 * keeps the field's value when the key is absent. onCreateView builds the binding after finding
 * the close icon, the content view and the title. onViewCreated then hands the text to the content
 * view, makes it selectable, and attaches click listeners to the root and to the close icon.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.ui.dialog.SelectTextDismissListener;
import app.ui.dialog.SelectTextRootClickListener;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutDialogSelectTextBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.TypewriterView;

import kotlin.jvm.internal.Intrinsics;

public final class SelectTextDialog extends DialogFragment {

    /**
     * Also kept in the fragment arguments, so an instance from the no-arg constructor, as used on
     * fragment re-creation, takes the caller's text back in onCreate.
     */
    public String content;
    /**
     * Set in onCreateView. Every read in onViewCreated throws if it is still null.
     */
    public LayoutDialogSelectTextBinding binding;
    public static final int dialogStyle = STYLE_NORMAL;

    public SelectTextDialog() {
        super();
        // This default is what onCreate falls back to when the arguments are missing or carry no
        // content key.
        this.content = "";
    }

    public SelectTextDialog(String content) {
        super();
        // A null content throws here, before anything is stored in the field or the arguments.
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        Bundle arguments = new Bundle();
        arguments.putString("content", content);
        setArguments(arguments);
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // getString with a default returns the field's current value when the key is missing,
            // so an instance with no stored content keeps its earlier text.
            this.content = getArguments().getString("content", this.content);
        }
        setStyle(dialogStyle, R.style.FullScreenDialogFragment);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The root must be a LinearLayout, because it is cast after the close icon lookup; any
        // other root type throws ClassCastException.
        View inflatedView = getLayoutInflater().inflate(R.layout.layout_dialog_select_text, null, false);
        // Id of the first required view that could not be found
        int missingId = R.id.iv_close;
        // As with the other lookups, missingId moves forward after each success. For example, if
        // iv_close exists but tv_content does not, the exception names R.id.tv_content.
        ImageView ivClose = inflatedView.findViewById(R.id.iv_close);
        if (ivClose != null) {
            LinearLayout rootLayout = (LinearLayout) inflatedView;
            missingId = R.id.tv_content;
            TypewriterView tvContent = inflatedView.findViewById(R.id.tv_content);
            if (tvContent != null) {
                missingId = R.id.tv_title;
                TextView tvTitle = inflatedView.findViewById(R.id.tv_title);
                if (tvTitle != null) {
                    LayoutDialogSelectTextBinding inflate = new LayoutDialogSelectTextBinding(rootLayout, ivClose, rootLayout,
                            tvContent, tvTitle);
                    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
                    this.binding = inflate;
                    Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                    return rootLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(missingId)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Color.parseColor("#80FF0000");
        LayoutDialogSelectTextBinding layoutDialogSelectTextBinding = this.binding;
        if (layoutDialogSelectTextBinding != null) {
            TypewriterView typewriterView = layoutDialogSelectTextBinding.tvContent;
            Intrinsics.checkNotNullExpressionValue(typewriterView, "binding.tvContent");
            // The text is set through setTextWithAnimation with 0L and false rather than through a
            // plain setText. It is set before the view is made selectable.
            typewriterView.setTextWithAnimation(this.content, 0L, false);
            LayoutDialogSelectTextBinding layoutDialogSelectTextBinding2 = this.binding;
            if (layoutDialogSelectTextBinding2 != null) {
                layoutDialogSelectTextBinding2.tvContent.setTextIsSelectable(true);
                LayoutDialogSelectTextBinding layoutDialogSelectTextBinding3 = this.binding;
                if (layoutDialogSelectTextBinding3 != null) {
                    // llRoot is the root itself, so taps that no child handles land here. The
                    // close icon gets its own handler below.
                    layoutDialogSelectTextBinding3.llRoot.setOnClickListener(new SelectTextRootClickListener(this));
                    LayoutDialogSelectTextBinding layoutDialogSelectTextBinding4 = this.binding;
                    if (layoutDialogSelectTextBinding4 != null) {
                        // The close icon gets its own listener, built with this dialog, so a tap
                        // on the icon is handled there rather than by the root's listener.
                        layoutDialogSelectTextBinding4.ivClose.setOnClickListener(new SelectTextDismissListener(this));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
