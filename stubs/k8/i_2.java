package k8;

/** Stand-in for Firestore's DocumentKey, named by copied library code only. */
public final class i_2 {
}
