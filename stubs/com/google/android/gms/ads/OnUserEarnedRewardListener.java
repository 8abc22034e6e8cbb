package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Stand-in for AdMob's OnUserEarnedRewardListener: onUserEarnedReward gets the reward item. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
