package k8;

/** Stand-in for Firestore's SnapshotVersion, named by copied library code only: s = NONE. */
public final class s_2 {
    public static final s_2 s = new s_2();
}
