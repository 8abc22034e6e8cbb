package app.lambdas;

/** Stand-in for an R8-merged lambda of copied Firestore code: it only holds its kind. */
public final class IndexedLambda {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }
}
