/*
 * Click listener that sends every click on the view it is set on to openStore on the referral view
 * given at construction; the clicked view is not read.
 */
package app.ads;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ad.InternalReferralAdaptiveView;

public final class ReferralClickListener implements android.view.View.OnClickListener {
    public final InternalReferralAdaptiveView adaptiveView;

    public ReferralClickListener(InternalReferralAdaptiveView adaptiveView) {
        this.adaptiveView = adaptiveView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        adaptiveView.openStore();
    }
}
