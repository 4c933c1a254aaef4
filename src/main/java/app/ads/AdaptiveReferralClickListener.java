/*
 * Routes each click to openStore on the InternalReferralAdaptiveView given at construction,
 * whatever view reported the click.
 */
package app.ads;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ad.InternalReferralAdaptiveView;

public final class AdaptiveReferralClickListener implements android.view.View.OnClickListener {
    public final InternalReferralAdaptiveView adaptiveView;

    public AdaptiveReferralClickListener(InternalReferralAdaptiveView adaptiveView) {
        this.adaptiveView = adaptiveView;
    }

    @Override
    public final void onClick(View view) {
        adaptiveView.openStore();
    }
}
