package com.google.android.play.core.assetpacks.internal;

import com.google.android.play.core.tasks.CompletableTask;

import java.util.Map;

/** Stand-in for Play asset packs' service: reportInstalledPacks reports the installed packs, giving a task. */
public interface AssetPackService {
    CompletableTask reportInstalledPacks(Map packContents);
}
