package com.google.android.gms.ads.internal.client;

/** Stand-in for AdMob's ad manager of a banner: remoteAd is its remote ad, absent without an ad network. */
public final class BannerAdManager {
    public RemoteBannerAd remoteAd;
}
