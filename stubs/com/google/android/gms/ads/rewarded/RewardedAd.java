package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import androidx.activity.result.c_2;

import app.ads.AdLoadRequest;
import app.ads.fullscreen.FullscreenAd;

/** Stand-in for AdMob's RewardedAd: shown as FullscreenAd, the reward is earned when the user closes it. */
public class RewardedAd extends FullscreenAd {
    public static void load(Context context, String adUnitId, AdLoadRequest request, RewardedAdLoadCallback callback) {
        request.load(callback, new RewardedAd());
    }

    public void setFullScreenContentCallback(c_2 callback) {
        setContentCallback(callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        rewardListener = listener;
        show(activity);
    }
}
