/*
 * Gives the tool screen typed access to its input layout and edit text, result group, typewriter
 * output, copy, back, clear and generate controls, counters and titles. inflate inflates
 * R.layout.activity_tool_chat detached, optionally adds it to the parent, and calls bind. bind
 * resolves every child through the generic find helper and passes them straight to the private
 * constructor. Because the constructor is private, every instance comes from bind with all
 * fourteen children found.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.ToolChatEditText;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.ToolChatInputLayout;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.TypewriterView;

/**
 * View binding for the tool screen ({@code R.layout.activity_tool_chat}): the tool's input box,
 * the generate and clear buttons, and the result area.
 */
public final class ActivityToolChatBinding implements ViewBinding {
    /**
     * Private, unlike the child fields; callers reach the root through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ToolChatInputLayout clInput;
    @NonNull
    public final ToolChatEditText editTextInput;
    @NonNull
    public final Group gpResult;
    @NonNull
    public final ImageView ivChattingBack;
    @NonNull
    public final ImageView ivCopy;
    @NonNull
    public final LinearLayout llFreeCount;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView tvClearAll;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvGenerate;
    @NonNull
    public final TextView tvInputCounter;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvToolTitle;
    @NonNull
    public final TypewriterView typeWriter;

    private ActivityToolChatBinding(@NonNull ConstraintLayout rootView, @NonNull ToolChatInputLayout clInput,
            @NonNull ToolChatEditText editTextInput, @NonNull Group gpResult, @NonNull ImageView ivChattingBack,
            @NonNull ImageView ivCopy, @NonNull LinearLayout llFreeCount, @NonNull ScrollView scrollView,
            @NonNull TextView tvClearAll, @NonNull TextView tvCount, @NonNull TextView tvGenerate,
            @NonNull TextView tvInputCounter, @NonNull TextView tvTitle, @NonNull TextView tvToolTitle,
            @NonNull TypewriterView typeWriter) {
        this.rootView = rootView;
        this.clInput = clInput;
        this.editTextInput = editTextInput;
        this.gpResult = gpResult;
        this.ivChattingBack = ivChattingBack;
        this.ivCopy = ivCopy;
        this.llFreeCount = llFreeCount;
        this.scrollView = scrollView;
        this.tvClearAll = tvClearAll;
        this.tvCount = tvCount;
        this.tvGenerate = tvGenerate;
        this.tvInputCounter = tvInputCounter;
        this.tvTitle = tvTitle;
        this.tvToolTitle = tvToolTitle;
        this.typeWriter = typeWriter;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityToolChatBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without a parent's layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityToolChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attach false the layout root itself is returned; attaching happens afterwards
        // through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_tool_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks every view up by its id; a missing view is reported with the id's name.
     */
    @NonNull
    public static ActivityToolChatBinding bind(@NonNull View rootView) {
        // Java evaluates the arguments left to right, so the first missing id in this list is the
        // one reported. The root must be a ConstraintLayout or the cast throws ClassCastException.
        return new ActivityToolChatBinding((ConstraintLayout) rootView,
                find(rootView, R.id.cl_input),
                find(rootView, R.id.edit_text_input),
                find(rootView, R.id.gp_result),
                find(rootView, R.id.iv_chatting_back),
                find(rootView, R.id.iv_copy),
                find(rootView, R.id.ll_free_count),
                find(rootView, R.id.scroll_view),
                find(rootView, R.id.tv_clear_all),
                find(rootView, R.id.tv_count),
                find(rootView, R.id.tv_generate),
                find(rootView, R.id.tv_input_counter),
                find(rootView, R.id.tv_title),
                find(rootView, R.id.tv_tool_title),
                find(rootView, R.id.type_writer));
    }

    /**
     * V is inferred from the constructor parameter each call feeds, so the unchecked cast is only
     * enforced at the call site. A view of the wrong class under an id throws ClassCastException
     * in bind, not here.
     */
    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View rootView, int id) {
        View view = rootView.findViewById(id);
        // A null result means the id is absent from this hierarchy; the message carries the id's
        // resource name, not its number.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return (V) view;
    }
}
