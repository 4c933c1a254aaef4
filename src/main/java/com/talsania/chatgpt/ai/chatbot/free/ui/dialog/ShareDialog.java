/*
 * Offers two share choices in a full-screen dialog and declares ShareListener, with onShareAll and
 * onShareSelected, for its caller. The listener is set only through the constructor: the no-arg
 * constructor, which is used on re-creation, leaves it null, and onDestroyView clears it.
 * onCreateView builds the binding from the root and the two share rows, and onViewCreated attaches
 * three click listeners, each built with this dialog.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import app.ui.dialog.ShareAllClickListener;
import app.ui.dialog.ShareDismissListener;
import app.ui.dialog.ShareSelectedClickListener;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutDialogShareBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ShareDialog extends DialogFragment {

    /**
     * Null after the no-arg constructor and after onDestroyView, so any code that reads it must
     * check for null first.
     */
    public ShareListener listener;

    public LayoutDialogShareBinding binding;
    public static final int dialogStyle = STYLE_NORMAL;

    public interface ShareListener {
        void onShareAll();

        void onShareSelected();
    }

    public ShareDialog() {
        super();
        this.listener = null;
    }

    public ShareDialog(ShareListener shareListener) {
        super();
        this.listener = shareListener;
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // No arguments are read here. onCreate only applies the full-screen style before the
        // dialog is created.
        setStyle(dialogStyle, R.style.FullScreenDialogFragment);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflatedView = getLayoutInflater().inflate(R.layout.layout_dialog_share, null, false);
        // The root is cast before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException first.
        LinearLayout rootLayout = (LinearLayout) inflatedView;
        // Id of the first required view that could not be found
        int missingId = R.id.ll_share_all;
        // The two rows are looked up in order; if ll_share_all is found but ll_share_selected is
        // not, missingId names ll_share_selected in the exception.
        LinearLayout llShareAll = inflatedView.findViewById(R.id.ll_share_all);
        if (llShareAll != null) {
            missingId = R.id.ll_share_selected;
            LinearLayout llShareSelected = inflatedView.findViewById(R.id.ll_share_selected);
            if (llShareSelected != null) {
                LayoutDialogShareBinding inflate = new LayoutDialogShareBinding(rootLayout, rootLayout, llShareAll,
                        llShareSelected);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
                this.binding = inflate;
                Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                return rootLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(missingId)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Once this runs, the listener stays null for the rest of this instance's life.
        this.listener = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        LayoutDialogShareBinding layoutDialogShareBinding = this.binding;
        if (layoutDialogShareBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Three listeners are attached in order, to dismissArea, shareAllLayout and
        // shareSelectedLayout. Each one is built with this dialog as its argument.
        layoutDialogShareBinding.dismissArea.setOnClickListener(new ShareDismissListener(this));
        LayoutDialogShareBinding layoutDialogShareBinding2 = this.binding;
        if (layoutDialogShareBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        layoutDialogShareBinding2.shareAllLayout.setOnClickListener(new ShareAllClickListener(this));
        LayoutDialogShareBinding layoutDialogShareBinding3 = this.binding;
        if (layoutDialogShareBinding3 != null) {
            layoutDialogShareBinding3.shareSelectedLayout.setOnClickListener(new ShareSelectedClickListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
