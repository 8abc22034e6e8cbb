package com.google.android.gms.ads.internal;

/** Stand-in for an AdMob internal extra key; only ads/AdExtraKeys names it. */
public final class ExtraKey {
    public final String name;

    public ExtraKey(String name) {
        this.name = name;
    }
}
