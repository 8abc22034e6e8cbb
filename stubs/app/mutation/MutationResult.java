package app.mutation;

import java.util.List;

/** Stand-in for Firestore's MutationResult: the version the server wrote and its transform results. */
public final class MutationResult {
    public final k8.s_2 version;
    public final List<Object> transformResults;

    public MutationResult(k8.s_2 version, List<Object> transformResults) {
        this.version = version;
        this.transformResults = transformResults;
    }
}
