package app.mutation;

/** Stand-in for Firestore's mutation helpers: canApply tells whether a document can take a mutation; the stand-in's documents carry no precondition state, so any document can. */
public final class Mutations {
    public static boolean canApply(k8.o_2 document) {
        return document != null;
    }
}
