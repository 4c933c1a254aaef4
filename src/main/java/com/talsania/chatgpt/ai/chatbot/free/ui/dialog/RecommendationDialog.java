/*
 * Shows a full-screen recommendation view and passes a chosen topic on to a TopicSelectListener.
 * The listener comes from the constructor or, when none was given, from the host activity in
 * onCreate if that activity implements the interface; onDestroyView clears it again. onCreateView
 * builds the binding from the root and the one required view. onViewCreated attaches a click
 * listener to innerLayout, a topic callback that dismisses the dialog before forwarding, and a
 * one-shot layout listener that sets the recommendation view's height from the screen height.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import app.ui.dialog.RecommendationCloseListener;
import app.ui.history.TopicSelectListener;

import app.coroutine.support.CoroutineUtils;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.bean.Classification;
import com.talsania.chatgpt.ai.chatbot.free.bean.Topic;
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutDialogRecommendationBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.ChattingRecommendationView;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendationDialog extends DialogFragment {

    /**
     * Cleared in onDestroyView. An instance built with the no-arg constructor takes its host
     * activity when that is a TopicSelectListener. onSelect checks for null before forwarding.
     */
    public TopicSelectListener topicListener;

    /**
     * Set in onCreateView. It is read both in onViewCreated and later inside the layout listener,
     * and each of those reads throws if it is null.
     */
    public LayoutDialogRecommendationBinding binding;
    public static final int dialogStyle = STYLE_NORMAL;

    /**
     * Fragment re-creation calls this constructor. onCreate then takes the host activity as the
     * topicListener, as the callers pass it.
     */
    public RecommendationDialog() {
        super();
        this.topicListener = null;
    }

    public RecommendationDialog(TopicSelectListener topicSelectListener) {
        super();
        this.topicListener = topicSelectListener;
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only an unset listener is filled in, so a listener passed to the constructor takes
        // priority over the activity. If getActivity returns null, instanceof is false and the
        // field stays null.
        if (this.topicListener == null && getActivity() instanceof TopicSelectListener) {
            this.topicListener = (TopicSelectListener) getActivity();
        }
        // setStyle is called in onCreate so it takes effect before the dialog exists.
        setStyle(dialogStyle, R.style.FullScreenDialogFragment);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflatedView = getLayoutInflater().inflate(R.layout.layout_dialog_recommendation, null, false);
        // The root is cast before the lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when recommendation_view exists.
        LinearLayout rootLayout = (LinearLayout) inflatedView;
        ChattingRecommendationView recommendationView = inflatedView.findViewById(R.id.recommendation_view);
        // recommendation_view is the only view looked up, so it is the only id this message can
        // ever name.
        if (recommendationView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(R.id.recommendation_view)));
        }
        LayoutDialogRecommendationBinding inflate = new LayoutDialogRecommendationBinding(rootLayout, rootLayout, recommendationView);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
        return rootLayout;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // After this, onSelect forwards nothing. The field is filled again only by a constructor
        // or by onCreate.
        this.topicListener = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        LayoutDialogRecommendationBinding layoutDialogRecommendationBinding = this.binding;
        if (layoutDialogRecommendationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        layoutDialogRecommendationBinding.innerLayout.setOnClickListener(new RecommendationCloseListener(this));
        LayoutDialogRecommendationBinding layoutDialogRecommendationBinding2 = this.binding;
        if (layoutDialogRecommendationBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        layoutDialogRecommendationBinding2.recommendationView.setOnTopicListener(new TopicSelectListener() {
            @Override
            public void onSelect(Classification classification, Topic topic) {
                Intrinsics.checkNotNullParameter(classification, "classification");
                Intrinsics.checkNotNullParameter(topic, "topic");
                // The dialog is dismissed first, and the field is read afterwards. If the field is
                // null by then, the selection is dropped without being forwarded.
                RecommendationDialog.this.dismiss();
                TopicSelectListener topicListener = RecommendationDialog.this.topicListener;
                if (topicListener == null) {
                    return;
                }
                topicListener.onSelect(classification, topic);
            }
        });
        LayoutDialogRecommendationBinding layoutDialogRecommendationBinding3 = this.binding;
        if (layoutDialogRecommendationBinding3 != null) {
            // The global layout listener runs after a layout pass, when the view is attached. It
            // removes itself on its first call so the height is set only once; without the
            // removal, setLayoutParams and requestLayout would trigger it again on every later
            // pass.
            layoutDialogRecommendationBinding3.recommendationView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
                public void onGlobalLayout() {
                    LayoutDialogRecommendationBinding layoutDialogRecommendationBinding4 = RecommendationDialog.this.binding;
                    if (layoutDialogRecommendationBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    layoutDialogRecommendationBinding4.recommendationView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    LayoutDialogRecommendationBinding layoutDialogRecommendationBinding5 = RecommendationDialog.this.binding;
                    if (layoutDialogRecommendationBinding5 != null) {
                        ViewGroup.LayoutParams layoutParams = layoutDialogRecommendationBinding5.recommendationView.getLayoutParams();
                        // The height is 0.625 of the screen height, truncated by the cast. For example,
                        // 1600 gives 1000, and 1001 gives 625 (625.625 truncated).
                        layoutParams.height = (int) (CoroutineUtils.getScreenHeight() * 0.625d);
                        LayoutDialogRecommendationBinding layoutDialogRecommendationBinding7 = RecommendationDialog.this.binding;
                        if (layoutDialogRecommendationBinding7 != null) {
                            // The changed params are applied with setLayoutParams, and
                            // requestLayout then asks for another layout pass. That pass does not
                            // call this listener again, because it was already removed.
                            layoutDialogRecommendationBinding7.recommendationView.setLayoutParams(layoutParams);
                            LayoutDialogRecommendationBinding layoutDialogRecommendationBinding8 = RecommendationDialog.this.binding;
                            if (layoutDialogRecommendationBinding8 != null) {
                                layoutDialogRecommendationBinding8.recommendationView.requestLayout();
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
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
