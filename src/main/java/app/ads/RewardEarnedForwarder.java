/*
 * Handles the reward event by dropping the stored rewarded ad and setting RewardAdManager.pending
 * before telling the wrapped listener. The later dismiss callback then sees the reward and skips
 * its no-reward report.
 */
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedForwarder implements OnUserEarnedRewardListener {
    public final RewardEarnedListener rewardListener;

    public RewardEarnedForwarder(RewardEarnedListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        RewardAdManager.increaseTimeRewardAd = null;
        RewardAdManager.pending = true;
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward(reward);
        }
    }
}
