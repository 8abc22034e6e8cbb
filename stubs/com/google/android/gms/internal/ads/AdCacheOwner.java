package com.google.android.gms.internal.ads;

/** Stand-in for an AdMob internal cache owner type; only app/storage/CacheProvider names it. */
public interface AdCacheOwner {
}
