package q2;

/** Stand-in for a Play library pair holder (s, t), used by billing and by in-app review. */
public final class l_2 {
    public final Object s;
    public final Object t;

    public l_2(Object s) {
        this(s, null);
    }

    public l_2(Object s, Object t) {
        this.s = s;
        this.t = t;
    }
}
