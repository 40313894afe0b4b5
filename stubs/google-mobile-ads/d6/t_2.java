// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): OnUserEarnedRewardListener under
// its obfuscated name, taking the reward as y6.b_2 (the stand-in's rewards are y6.b_2).
package d6;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public interface t_2 extends OnUserEarnedRewardListener {

    void onUserEarnedReward(y6.b_2 rewardItem);

    @Override
    default void onUserEarnedReward(RewardItem rewardItem) {
        onUserEarnedReward((y6.b_2) rewardItem);
    }
}
