package com.google.android.play.core.assetpacks.internal;

/** Stand-in for Play asset packs' installed-pack scan: the storage, the service and the executor. */
public class InstalledPackScan {
    public AssetPackStorage storage;
    public ValueProvider service;
    public ValueProvider executor;
}
