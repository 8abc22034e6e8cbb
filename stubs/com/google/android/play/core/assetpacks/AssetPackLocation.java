package com.google.android.play.core.assetpacks;

/** Stand-in for Play asset packs' AssetPackLocation: pack path, storage method, assets path. */
public final class AssetPackLocation {
    public final String path;
    public final int storageMethod;
    public final String assetsPath;

    public AssetPackLocation(String path, int storageMethod, String assetsPath) {
        this.path = path;
        this.storageMethod = storageMethod;
        this.assetsPath = assetsPath;
    }
}
