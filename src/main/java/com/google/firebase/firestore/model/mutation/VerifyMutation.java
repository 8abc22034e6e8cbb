package app.mutation;

import q4.m2_2;

/**
 * Mutation that only carries a precondition. Applying it to a local view or a remote document
 * never completes.
 */
public final class VerifyMutation extends Mutation {
    public VerifyMutation(k8.i_2 documentKey, Precondition precondition) {
        super(documentKey, precondition);
    }

    @Override
    public final MaybeDocument applyToLocalView(k8.o_2 document, MaybeDocument maybeDoc, b7.i_2 localWriteTime) {
        // The throw null after this call means neither apply path ever returns normally.
        m2_2.t("VerifyMutation should only be used in Transactions.");
        throw null;
    }

    @Override
    public final void applyToRemoteDocument(k8.o_2 document, MutationResult mutationResult) {
        m2_2.t("VerifyMutation should only be used in Transactions.");
        throw null;
    }

    @Override
    public final MaybeDocument transformResult() {
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || VerifyMutation.class != o.getClass()) {
            return false;
        }
        // Equality rests on the base fields alone, in line with hashCode.
        return baseEquals((VerifyMutation) o);
    }

    @Override
    public final int hashCode() {
        return baseHashCode();
    }

    @Override
    public final String toString() {
        StringBuilder h = androidx.activity.f_2.h("VerifyMutation{");
        h.append(baseString());
        h.append("}");
        return h.toString();
    }
}
