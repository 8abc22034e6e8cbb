package com.google.android.play.core.assetpacks.internal;

/**
 * Stand-in for a Play Core task listener that the copied asset-pack code registers as the shared
 * INSTANCE; it ignores the result.
 */
public final class IgnoringTaskListener {
    public static final IgnoringTaskListener INSTANCE = new IgnoringTaskListener();
}
