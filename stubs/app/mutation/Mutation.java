package app.mutation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for Firestore's Mutation, the base of the copied SetMutation and VerifyMutation. The
 * stand-in's FieldTransform holds no operation, so there are no transform results to compute.
 */
public abstract class Mutation {
    public final k8.i_2 key;
    public final Precondition precondition;
    public final List<FieldTransform> fieldTransforms;

    protected Mutation(k8.i_2 key, Precondition precondition) {
        this(key, precondition, new ArrayList<>());
    }

    protected Mutation(k8.i_2 key, Precondition precondition, List<FieldTransform> fieldTransforms) {
        this.key = key;
        this.precondition = precondition;
        this.fieldTransforms = fieldTransforms;
    }

    public abstract MaybeDocument applyToLocalView(k8.o_2 document, MaybeDocument baseDocument, b7.i_2 localWriteTime);

    public abstract void applyToRemoteDocument(k8.o_2 document, MutationResult mutationResult);

    public abstract MaybeDocument transformResult();

    protected void verifyDocument(k8.o_2 document) {
        if (document == null) throw new IllegalArgumentException("No document for " + key);
    }

    protected HashMap<String, Object> computeFieldsFromLocal(b7.i_2 localWriteTime, k8.o_2 document) {
        return new HashMap<>();
    }

    protected HashMap<String, Object> computeFieldsFromRemote(k8.o_2 document, List<Object> transformResults) {
        return new HashMap<>();
    }

    protected boolean baseEquals(Mutation other) {
        return Objects.equals(key, other.key) && Objects.equals(precondition, other.precondition) && fieldTransforms.equals(other.fieldTransforms);
    }

    protected int baseHashCode() {
        return Objects.hash(key, precondition);
    }

    protected String baseString() {
        return "key=" + key + ", precondition=" + precondition;
    }
}
