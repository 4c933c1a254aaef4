/*
 * Holds the arguments of one reward-ad attempt so that a retry from the ad-failed dialog repeats
 * that attempt unchanged. onRetry passes all six captured values back to
 * ToolsFragment.showRewardAdOrLoading, and onDismiss does nothing.
 */
package app.history.ui;

import app.ui.dialog.AdLoadingFailedDialog;

import com.talsania.chatgpt.ai.chatbot.free.bean.ErrorMessage;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.ToolsFragment;

public final class RetryCallback implements AdLoadingFailedDialog.AdFailedListener {

    public final ToolsFragment fragment;
    public final String text;
    public final boolean checked;
    public final boolean forceRefresh;
    public final ErrorMessage error;
    /**
     * None of these fields are read here; they are only passed on.
     */
    public final int position;

    public RetryCallback(ToolsFragment fragment, String text, boolean checked, boolean forceRefresh, ErrorMessage error, int position) {
        this.fragment = fragment;
        this.text = text;
        this.checked = checked;
        this.forceRefresh = forceRefresh;
        this.error = error;
        this.position = position;

    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onRetry() {
        ToolsFragment.showRewardAdOrLoading(fragment, text, checked, forceRefresh, error, position);
    }
}
