package app.rewards;

import com.google.android.gms.ads.rewarded.RewardItem;

/** The reward of a rewarded ad (the ads SDK's RewardItem) as the app reads it: how much of what. */
public interface RewardInfo extends RewardItem {
    int getAmount();

    String getType();
}
