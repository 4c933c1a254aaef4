/*
 * Hosts the home screen, where a chat starts from typed input, a recommended topic, an existing
 * session or a speech recognition result. Every entry point ends in startChat, which opens
 * ChatActivity with a ChatBridge that carries the session, the prompt text, the topic and the
 * streaming flag. A static ClickGuard lock, released by a task posted 400 ms later, drops repeated
 * launches. createBinding looks up the views once, setupViews wires their listeners and decides
 * whether voice input is shown, and the lifecycle overrides keep the bot animation in step with
 * the fragment.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.base.BaseFragment;
import com.talsania.chatgpt.ai.chatbot.free.bean.ChatBridge;
import com.talsania.chatgpt.ai.chatbot.free.bean.Classification;
import com.talsania.chatgpt.ai.chatbot.free.bean.Topic;
import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity;
import com.talsania.chatgpt.ai.chatbot.free.databinding.FragmentChatBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.HomePageRecommendationView;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.StatusBarView;
import com.talsania.chatgpt.ai.chatbot.free.utils.ClickGuard;
import com.talsania.chatgpt.ai.chatbot.free.utils.ClickGuardRelease;
import com.airbnb.lottie.LottieAnimationView;
import app.analytics.Analytics;
import app.history.ui.TextInputClickListener;
import app.history.ui.VipClickListener;
import app.history.ui.VoiceInputClickListener;
import app.ui.history.TopicSelectListener;
import chat.session.SessionListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * Fragment used to send prompt.
 */
public final class ChatFragment extends BaseFragment<FragmentChatBinding> implements TopicSelectListener, SessionListener {

    public static final int DEFAULT_STATE = 0;

    @Override
    public ViewBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup,
        @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent, so the inflater and viewGroup
        // arguments go unused.
        View root = getLayoutInflater().inflate(R.layout.fragment_chat, null, false);
        // The root doubles as the binding's first two arguments, once as the root view and once as
        // the layout.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        // missingId is set before each lookup. If any view is absent, it still holds the id of the
        // first one that failed, which the exception then names.
        int missingId = R.id.divider_home_page_voice;
        View dividerHomePageVoice = root.findViewById(R.id.divider_home_page_voice);
        if (dividerHomePageVoice != null) {
            missingId = R.id.gp_voice_input;
            Group gpVoiceInput = root.findViewById(R.id.gp_voice_input);
            if (gpVoiceInput != null) {
                missingId = R.id.iv_home_page_send;
                ImageView ivHomePageSend = root.findViewById(R.id.iv_home_page_send);
                if (ivHomePageSend != null) {
                    missingId = R.id.iv_home_page_voice;
                    ImageView ivHomePageVoice = root.findViewById(R.id.iv_home_page_voice);
                    if (ivHomePageVoice != null) {
                        missingId = R.id.iv_vip;
                        ImageView ivVip = root.findViewById(R.id.iv_vip);
                        if (ivVip != null) {
                            missingId = R.id.ll_recommendation_tool_bar;
                            LinearLayout llRecommendationToolBar =
                                root.findViewById(R.id.ll_recommendation_tool_bar);
                            if (llRecommendationToolBar != null) {
                                missingId = R.id.lottie_bot;
                                LottieAnimationView lottieBot = root.findViewById(R.id.lottie_bot);
                                if (lottieBot != null) {
                                    missingId = R.id.recommendation_status_bar;
                                    StatusBarView recommendationStatusBar =
                                        root.findViewById(R.id.recommendation_status_bar);
                                    if (recommendationStatusBar != null) {
                                        missingId = R.id.recommendation_view;
                                        HomePageRecommendationView recommendationView =
                                            root.findViewById(R.id.recommendation_view);
                                        if (recommendationView != null) {
                                            missingId = R.id.tv_title;
                                            TextView tvTitle = root.findViewById(R.id.tv_title);
                                            if (tvTitle != null) {
                                                missingId = R.id.v_bg_home_page_input;
                                                View vBgHomePageInput = root.findViewById(R.id.v_bg_home_page_input);
                                                if (vBgHomePageInput != null) {
                                                    // This is reached only when all eleven required
                                                    // views were found.
                                                    FragmentChatBinding bind = new FragmentChatBinding(
                                                        (ConstraintLayout) root, rootLayout, dividerHomePageVoice,
                                                        gpVoiceInput, ivHomePageSend, ivHomePageVoice, ivVip,
                                                        llRecommendationToolBar, lottieBot, recommendationStatusBar,
                                                        recommendationView, tvTitle, vBgHomePageInput);
                                                    return bind;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only on the failure path. getResourceName turns the failed id into its full
        // resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupViews() {
        // Voice input is offered only if some installed activity can handle a free-form speech
        // recognition intent.
        final Context context = getContext();
        boolean available = false;
        if (context != null) {
            try {
                // resolveActivity returns null when no activity matches, which leaves available
                // false.
                available = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    .resolveActivity(context.getPackageManager()) != null;
            } catch (Exception e) {
                // Any failure while querying the package manager counts as speech being
                // unavailable, so the voice group is hidden instead of crashing setup.
                available = false;
            }
        }
        // The show_voice event is logged only when the voice group is actually made visible.
        if (available) {
            Analytics.logEvent("show_voice");
            getMBaseBinding().gpVoiceInput.setVisibility(View.VISIBLE);
        } else {
            getMBaseBinding().gpVoiceInput.setVisibility(View.GONE);
        }
        // Each listener receives this fragment. Topic taps come back through onSelect, and the
        // voice, text and VIP listeners act on the fragment itself.
        getMBaseBinding().ivHomePageVoice.setOnClickListener(new VoiceInputClickListener(this));
        getMBaseBinding().vBgHomePageInput.setOnClickListener(new TextInputClickListener(this));
        getMBaseBinding().recommendationView.setOnTopicListener(this);
        getMBaseBinding().ivVip.setOnClickListener(new VipClickListener(this));
    }

    /**
     * Common exit for every way of starting a chat. sessionEntity and topic may be null, and
     * string is the prompt, which may be empty.
     */
    public final void startChat(final SessionEntity sessionEntity, final String string, final Topic topic,
        final boolean useStreamResponse) {
        final Context context;
        // Returns quietly when the fragment is detached, because there is no Context to start an
        // activity from.
        if ((context = getContext()) == null) {
            return;
        }
        // The release task is posted on this view, so it runs on the main thread 400 ms after an
        // accepted tap.
        final View vBgHomePageInput = getMBaseBinding().vBgHomePageInput;
        // Ignore taps that arrive within 400 ms of the previous accepted one
        boolean fastClick = true;
        // ClickGuard.isLocked is static and shared by every caller. For example, a tap at 0 ms is
        // accepted and sets the lock, a tap at 200 ms finds it set and does nothing, and a tap
        // after the posted release has run is accepted again.
        if (!ClickGuard.isLocked) {
            ClickGuard.isLocked = true;
            vBgHomePageInput.postDelayed(ClickGuardRelease.INSTANCE, 400L);
            fastClick = false;
        }
        // fastClick stays true when the lock was already held, and then no activity is started.
        if (!fastClick) {
            context.startActivity(ChatActivity.newIntent(context,
                new ChatBridge(sessionEntity, string, topic, useStreamResponse)));
        }
    }

    /**
     * Reopens an existing session with an empty prompt, no topic and no streaming.
     */
    @Override
    public void onSessionUpdated(@NotNull final SessionEntity sessionEntity) {
        // Skipped when the fragment has no host activity.
        if (getActivity() == null) {
            return;
        }
        this.startChat(sessionEntity, "", null, false);
    }

    /**
     * Opens a new chat with no session. The flag is ignored.
     */
    @Override
    public void onNewChat(final boolean clearInput) {
        // Skipped when the fragment has no host activity.
        if (this.getActivity() == null) {
            return;
        }
        // A null session with an empty prompt starts a fresh chat.
        this.startChat(null, "", null, false);
    }

    /**
     * Left empty: a new session needs no action on this screen.
     */
    @Override
    public void onNewSession() {
    }

    /**
     * Called by the recommendation view when a topic is tapped.
     */
    @Override
    public void onSelect(@NotNull final Classification classification, @NotNull final Topic topic) {
        final FragmentActivity activity;
        if ((activity = getActivity()) == null) {
            return;
        }
        Analytics.logEvent("main_to_chat", "click_topic");
        // The topic's prompts are resolved against the activity, so they need the non-null
        // activity checked above.
        this.startChat(null, topic.getPrompts(activity), topic, false);
    }

    /**
     * Receives the result of the speech recognizer launched with request code 2. Any other request
     * code is ignored.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (data != null) {
                final ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                final StringBuilder sb = new StringBuilder();
                sb.append("onActivityResult REQUEST_CODE_RECOGNIZE_SPEECH text: ");
                sb.append(results);
                sb.toString();
                Boolean hasResults;
                // hasResults is null for a missing list, false for an empty one and true
                // otherwise, so only a non-empty list passes the check below.
                if (results != null) {
                    hasResults = (results.isEmpty() ^ true);
                } else {
                    hasResults = null;
                }
                if (Boolean.TRUE.equals(hasResults)) {
                    // Only the first result is used as the prompt. For example, ["hello there",
                    // "hello their"] starts a chat with "hello there".
                    final String text = results.get(0);
                    Analytics.logEvent("main_to_chat", "voice_text");
                    this.startChat(null, text, null, false);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The animation is cancelled while the binding is still reachable, before the base class
        // tears down.
        getMBaseBinding().lottieBot.cancelAnimation();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the bot animation while the fragment is not visible.
        final LottieAnimationView lottie = getMBaseBinding().lottieBot;
        lottie.pauseAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the animation paused in onPause.
        final LottieAnimationView lottie = getMBaseBinding().lottieBot;
        lottie.resumeAnimation();
    }
}
