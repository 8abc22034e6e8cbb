package com.google.android.play.core.assetpacks.internal;

/** Stand-in for a Play asset-pack internal interface (map maps a status code); AppUtils implements it. */
public interface StatusCodeMapper {
    int map(int code);
}
