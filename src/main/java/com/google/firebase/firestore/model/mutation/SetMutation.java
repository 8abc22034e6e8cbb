package app.mutation;

import java.util.HashMap;
import java.util.List;

import k8.s_2;

/**
 * Mutation that replaces a document's data with value plus any field transform results.
 */
public final class SetMutation extends Mutation {
    public final k8.p_2 value;

    public SetMutation(k8.i_2 documentKey, k8.p_2 value, Precondition precondition, List<FieldTransform> fieldTransforms) {
        super(documentKey, precondition, fieldTransforms);
        this.value = value;
    }

    @Override
    public final MaybeDocument applyToLocalView(k8.o_2 document, MaybeDocument baseDocument, b7.i_2 localWriteTime) {
        verifyDocument(document);
        // When Mutations.canApply is false, the document is left as it is and baseDocument is
        // returned.
        boolean hasApplied = !Mutations.canApply(document);
        if (hasApplied) {
            return baseDocument;
        }
        HashMap fieldValues = computeFieldsFromLocal(localWriteTime, document);

        // Transform results are put on top of value.b() after it is built.
        k8.p_2 newData = new k8.p_2(this.value.b());
        newData.g(fieldValues);
        // The version passed here is the one before c is reset below.
        document.k(document.c, newData);
        document.f = 1;
        document.c = s_2.s;
        // Always null once the document has been changed.
        return null;
    }

    @Override
    public final void applyToRemoteDocument(k8.o_2 document, MutationResult mutationResult) {
        verifyDocument(document);
        k8.p_2 newData = new k8.p_2(this.value.b());
        newData.g(computeFieldsFromRemote(document, mutationResult.transformResults));
        // The version comes from the server result, and f becomes 2, where the local view sets it
        // to 1.
        document.k(mutationResult.version, newData);
        document.f = 2;
    }

    @Override
    public final MaybeDocument transformResult() {
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z = false;
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class cls = o.getClass();
            if (SetMutation.class == cls) {
                SetMutation setMutation = (SetMutation) o;
                // Base fields, value and precondition must all match.
                return !baseEquals(setMutation) || !this.value.equals(setMutation.value) || !this.precondition.equals(setMutation.precondition) ? false : true;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Example: a value hash of 7 and a base hash of 2 give 7 + 62 = 69.
        return this.value.hashCode() + (baseHashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder h = androidx.activity.f_2.h("SetMutation{");
        h.append(baseString());
        h.append(", value=");
        h.append(this.value);
        h.append("}");
        return h.toString();
    }
}
