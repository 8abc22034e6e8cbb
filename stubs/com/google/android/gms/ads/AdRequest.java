package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AdMob's AdRequest. There is no ad network: an ad loads at once, and its result is
 * posted to the main looper.
 */
public final class AdRequest {
    /** TEST ONLY: while true, every ad load fails with a LoadAdError (code 3, no fill). */
    public static boolean failLoadsForTest;

    public AdRequest(Builder builder) {
    }

    /** Posts the loaded ad, or the load error, to the callback. */
    public <AdT> void load(final AdLoadCallback<AdT> callback, final AdT ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoadsForTest) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No ad to show."));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    /** Stand-in for AdRequest.Builder. */
    public static final class Builder {
    }
}
