package ads;

public final class AdExtraKeys {
    public static final f4.d_2 additionalVideoCsi = new f4.d_2("additional_video_csi");
    /**
     * Array form of the keys; it holds only additionalVideoCsi.
     */
    public static final f4.d_2[] extraKeys = {additionalVideoCsi};
}
