package interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for AdMob's ad load callback: onResult gets the loaded ad, onError the load error. */
public abstract class AdCallback {
    public abstract void onResult(Object ad);

    public abstract void onError(LoadAdError error);
}
