/*
 * Declares one extra key, additional_video_csi, and a one-element array holding it.
 */
package ads;

import com.google.android.gms.ads.internal.ExtraKey;

public final class AdExtraKeys {
    public static final ExtraKey additionalVideoCsi = new ExtraKey("additional_video_csi");
    public static final ExtraKey[] extraKeys = {additionalVideoCsi};
}
