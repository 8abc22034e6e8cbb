package com.google.android.play.core.assetpacks.internal;

import com.google.android.play.core.internal.PlayCoreLogger;

import java.io.IOException;

/**
 * Stand-in for Play asset packs' pack storage: its logger, the installed pack folders (a list of
 * File), a pack's path, a pack's contents.
 */
public abstract class AssetPackStorage {
    public static final PlayCoreLogger LOGGER = new PlayCoreLogger("AssetPackStorage");

    public abstract Object installedPackDirs() throws IOException;

    public abstract String packPath(String packName);

    public abstract Object packContents(String packName);
}
