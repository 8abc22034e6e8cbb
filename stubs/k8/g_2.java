package k8;

import java.util.HashMap;
import java.util.TreeMap;

/** Stand-in for Firestore's Document: the Firestore stand-in keeps each document in one (fields, null while missing; its sub-collections). e = hasLocalMutations. */
public final class g_2 {
    public HashMap<String, Object> fields;
    public final TreeMap<String, TreeMap<String, g_2>> collections = new TreeMap<>();

    // Writes apply at once, so none is ever pending.
    public boolean e() {
        return false;
    }
}
