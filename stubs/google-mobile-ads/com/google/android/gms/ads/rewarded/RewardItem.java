// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): the reward of a rewarded ad.
// The app reads nothing from it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
