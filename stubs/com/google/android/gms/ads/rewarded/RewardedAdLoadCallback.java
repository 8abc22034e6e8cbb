package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

import interstitial.AdCallback;

/** Stand-in for AdMob's RewardedAdLoadCallback. */
public abstract class RewardedAdLoadCallback extends AdCallback {
    public abstract void onAdLoaded(RewardedAd ad);

    public abstract void onAdFailedToLoad(LoadAdError error);

    @Override
    public final void onResult(Object ad) {
        onAdLoaded((RewardedAd) ad);
    }

    @Override
    public final void onError(LoadAdError error) {
        onAdFailedToLoad(error);
    }
}
