/*
 * Reward listener that also receives the pending flag through onRewardResult.
 */
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardEarnedListener implements OnUserEarnedRewardListener {
    public abstract void onRewardResult(boolean pending);
}
