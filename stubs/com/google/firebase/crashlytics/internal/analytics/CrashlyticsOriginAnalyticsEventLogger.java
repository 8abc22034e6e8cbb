package p1;

/** Stand-in for an R8-merged holder of a kind and a target: Crashlytics' event logger in copied library code, AdMob's reward item for j3.m_2. */
public final class a_2 {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
