package k8;

/** Stand-in for Firestore's MutableDocument (copied library code only): c = version, f = state, k(version, value) = convertToFoundDocument. */
public final class o_2 {
    public s_2 c;
    public int f;
    public p_2 value;

    public o_2 k(s_2 version, p_2 value) {
        c = version;
        this.value = value;
        return this;
    }
}
