/*
 * Shows the settings screen. setupViews disables the scroll view's overscroll on older releases
 * and hides the reward group for premium users. It then attaches one click listener to each
 * settings row, passing this fragment to each, and fills the voice speed row from the current
 * SpeechSettings value. When the user picks a new speed, VoiceSpeedDialog calls onSpeedSelected,
 * which rewrites that row's description.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.obdeno.SpeechSettings;
import app.history.ui.CheckinClickListener;
import app.history.ui.FeedbackClickListener;
import app.history.ui.InvitationClickListener;
import app.history.ui.MoreAppsClickListener;
import app.history.ui.PremiumClickListener;
import app.history.ui.PrivacyClickListener;
import app.history.ui.ShareClickListener;
import app.history.ui.VoiceSpeedClickListener;

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;
import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.base.BaseFragment;
import com.talsania.chatgpt.ai.chatbot.free.databinding.FragmentSettingsBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.dialog.VoiceSpeedDialog;

public final class SettingsFragment extends BaseFragment<FragmentSettingsBinding> implements VoiceSpeedDialog.SpeedListener {
    public static final int DEFAULT_INDEX = 0;

    public final SpeechSettings speechSettings = new SpeechSettings();

    /**
     * Maps a speed to its label by exact float comparison. Every listed value is an exact binary
     * fraction, so 1.25f matches and shows "1.25x", while 1.0f shows the localized normal string.
     * Any other value, such as 1.1f, matches no branch and leaves the previous description in
     * place.
     */
    @Override
    public void onSpeedSelected(float speed) {
        if (speed == 0.5f) getMBaseBinding().voiceSpeed.setDesc("0.5x");
        else if (speed == 0.75f) getMBaseBinding().voiceSpeed.setDesc("0.75x");
        else if (speed == 1.0f)
            getMBaseBinding().voiceSpeed.setDesc(getString(R.string.normal));
        else if (speed == 1.25f) getMBaseBinding().voiceSpeed.setDesc("1.25x");
        else if (speed == 1.5f) getMBaseBinding().voiceSpeed.setDesc("1.5x");
        else if (speed == 1.75f) getMBaseBinding().voiceSpeed.setDesc("1.75x");
        else if (speed == 2f) getMBaseBinding().voiceSpeed.setDesc("2x");
    }

    @Override
    public void setupViews() {
        View scrollView = getMBaseBinding().scrollView;
        // No overscroll effect below Android 12
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // Premium users never see the reward group; everyone else sees it.
        getMBaseBinding().gpReward.setVisibility(ChatAIApp.isPremium() ? View.GONE : View.VISIBLE);

        getMBaseBinding().inviteFriends.setOnClickListener(new InvitationClickListener(this));

        getMBaseBinding().dailyCheckIn.setOnClickListener(new CheckinClickListener(this));

        getMBaseBinding().voiceSpeed.setOnClickListener(new VoiceSpeedClickListener(this));

        getMBaseBinding().share.setOnClickListener(new ShareClickListener(this));
        getMBaseBinding().feedback.setOnClickListener(new FeedbackClickListener(this));

        getMBaseBinding().privacyPolicy.setOnClickListener(new PrivacyClickListener(this));
        getMBaseBinding().moreApps.setOnClickListener(new MoreAppsClickListener(this));

        getMBaseBinding().ivCard.setOnClickListener(new PremiumClickListener(this));

        // Runs last, once the binding exists, so the speed row shows the label for the stored
        // speed before the dialog is ever opened.
        onSpeedSelected(speechSettings.speed);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent, so the inflater and container
        // arguments go unused.
        return FragmentSettingsBinding.inflate(getLayoutInflater());
    }
}
