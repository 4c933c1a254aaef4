/*
 * Builds the feedback screen's view binding and wires up its controls. The back and submit clicks
 * go to listener objects that each receive this activity. A text watcher on the reason field keeps
 * the submit label enabled only while the field holds non-blank text, and dims its colour
 * otherwise. initView reads every view through getBinding, so it depends on the binding from
 * createBinding already being in place.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBinding;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.base.BaseActivity;
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityFeedbackBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.StatusBarView;

import app.chat.ui.listeners.FeedbackBackListener;
import app.chat.ui.listeners.FeedbackSubmitListener;

import kotlin.text.StringsKt;

public final class FeedbackActivity extends BaseActivity {


    @Override
    public ViewBinding createBinding() {
        // Inflate the layout and bind every required view; a missing view is reported by its resource name.
        View root = getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
        // missingId is set to each view's id just before that view is looked up, so on failure it
        // names the first absent view. For example, if et_reason is missing, the chain stops with
        // missingId equal to et_reason.
        int missingId = R.id.cl_title;
        ConstraintLayout titleLayout = root.findViewById(R.id.cl_title);
        if (titleLayout != null) {
            missingId = R.id.et_reason;
            AppCompatEditText reasonEdit = root.findViewById(R.id.et_reason);
            if (reasonEdit != null) {
                missingId = R.id.iv_back;
                ImageView backImage = root.findViewById(R.id.iv_back);
                if (backImage != null) {
                    missingId = R.id.status_bar;
                    StatusBarView statusBar = root.findViewById(R.id.status_bar);
                    if (statusBar != null) {
                        missingId = R.id.tv_explain_1;
                        TextView explainText1 = root.findViewById(R.id.tv_explain_1);
                        if (explainText1 != null) {
                            missingId = R.id.tv_explain_2;
                            TextView explainText2 = root.findViewById(R.id.tv_explain_2);
                            if (explainText2 != null) {
                                missingId = R.id.tv_submit;
                                TextView submitText = root.findViewById(R.id.tv_submit);
                                if (submitText != null) {
                                    // The root is cast to ConstraintLayout, so the layout's top
                                    // element must be that type or the cast throws.
                                    return new ActivityFeedbackBinding((ConstraintLayout) root, titleLayout,
                                            reasonEdit, backImage, statusBar, explainText1, explainText2, submitText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Submit starts disabled, and only the watcher below enables it. The initial text colour is
     * not set here, so it keeps the layout's colour until the first edit.
     */
    @Override
    public void initView() {
        ((ActivityFeedbackBinding) getBinding()).submitText.setEnabled(false);

        ((ActivityFeedbackBinding) getBinding()).ivBack.setOnClickListener(new FeedbackBackListener(this));

        ((ActivityFeedbackBinding) getBinding()).submitText.setOnClickListener(new FeedbackSubmitListener(this));

        ((ActivityFeedbackBinding) getBinding()).feedbackEditText.addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged reacts to edits; this method and onTextChanged are required by
            // TextWatcher and do nothing.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // isBlank treats whitespace-only text as empty, so input such as three spaces
                // keeps submit disabled and draws it in the dimmed white_60 colour.
                if (editable != null && !StringsKt.isBlank(editable)) {
                    ((ActivityFeedbackBinding) getBinding()).submitText.setEnabled(true);
                    ((ActivityFeedbackBinding) getBinding()).submitText.setTextColor(ResourcesCompat.getColor(getResources(),
                            R.color.white, getTheme()));

                } else {
                    ((ActivityFeedbackBinding) getBinding()).submitText.setEnabled(false);
                    ((ActivityFeedbackBinding) getBinding()).submitText.setTextColor(ResourcesCompat.getColor(getResources(),
                            R.color.color_white_60, getTheme()));


                }
            }
        });
    }
}
