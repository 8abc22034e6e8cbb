package com.google.android.gms.ads.internal;

/** Stand-in for an AdMob internal loader config: class loader, owner, key. */
public class LoaderConfig {
    public ClassLoader classLoader;
    public Object owner;
    public byte[] key;
}
