// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): told when the user has earned
// the reward of a rewarded or rewarded interstitial ad.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
