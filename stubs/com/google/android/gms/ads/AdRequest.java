package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

import interstitial.AdCallback;

/**
 * Stand-in for AdMob's AdRequest. There is no ad network: an ad loads at once, and its result is
 * posted to the main looper.
 */
public final class AdLoadRequest {
    /** TEST ONLY: while true, every ad load fails with a LoadAdError (code 3, no fill). */
    public static boolean failLoadsForTest;

    public AdLoadRequest(Builder builder) {
    }

    /** Posts the loaded ad, or the load error, to the callback. */
    public void load(final AdCallback callback, final Object ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoadsForTest) {
                callback.onError(new LoadAdError(3, "No ad to show."));
            } else {
                callback.onResult(ad);
            }
        });
    }

    /** Stand-in for AdRequest.Builder. */
    public static final class Builder {
    }
}
