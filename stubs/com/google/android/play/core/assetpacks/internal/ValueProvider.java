package com.google.android.play.core.assetpacks.internal;

/** Stand-in for a Play asset-pack internal provider interface, a lazily made value (get gives it); AppUtils implements it. */
public interface ValueProvider {
    Object get();
}
