package app.ads.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.c_2;

import app.ads.AdFailure;
import app.ads.AdLoadRequest;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import interstitial.AdCallback;

/**
 * Stand-in for AdMob's InterstitialAd. show() opens AdActivity: the ad is shown (O, M) and, when
 * the user closes it, dismissed (J). An ad shows once.
 */
public class FullscreenAd {
    public c_2 callback;
    public OnUserEarnedRewardListener rewardListener;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdLoadRequest request, AdCallback callback) {
        request.load(callback, new FullscreenAd());
    }

    public void setContentCallback(c_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (shown) {
            if (callback != null) {
                callback.L(new AdFailure(1, "The ad has already been shown."));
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
            callback.O();
            callback.M();
        }
    }

    /** Called by AdActivity when the user closes the ad. */
    public void closed() {
        if (rewardListener != null) {
            // the reward item: one unit
            rewardListener.onUserEarnedReward(new RewardItem(1, null));
        }
        if (callback != null) {
            callback.J();
        }
    }
}
