package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stand-in for AdMob's InterstitialAd. show() opens AdActivity: the ad is shown
 * (onAdShowedFullScreenContent, onAdImpression) and, when the user closes it, dismissed
 * (onAdDismissedFullScreenContent). An ad shows once.
 */
public class InterstitialAd {
    public FullScreenContentCallback callback;
    public OnUserEarnedRewardListener rewardListener;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        request.load(callback, new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
            }
            return;
        }
        shown = true;
        AdActivity.showing = this;
        activity.startActivity(new Intent(activity, AdActivity.class));
    }

    /** Called by AdActivity once the ad is on screen. */
    public void opened() {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
    }

    /** Called by AdActivity when the user closes the ad. */
    public void closed() {
        if (rewardListener != null) {
            // the reward item: one unit
            rewardListener.onUserEarnedReward(new RewardItem(1, null));
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
