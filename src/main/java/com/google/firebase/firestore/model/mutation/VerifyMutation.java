/*
 * Mutation that carries only a key and a precondition, with no data of its own. Both apply methods
 * fail through Assert.fail with a message saying it belongs in transactions, so callers must never
 * apply it to a document. Equality, hashing and text all come from the base mutation.
 */
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.util.Assert;

public final class VerifyMutation extends Mutation {
    public VerifyMutation(DocumentKey documentKey, Precondition precondition) {
        super(documentKey, precondition);
    }

    @Override
    public final MaybeDocument applyToLocalView(MutableDocument document, MaybeDocument maybeDoc, Timestamp localWriteTime) {
        Assert.fail("VerifyMutation should only be used in Transactions.");
        // Not reached when Assert.fail throws; it gives the method an exit without a return value.
        throw null;
    }

    @Override
    public final void applyToRemoteDocument(MutableDocument document, MutationResult mutationResult) {
        Assert.fail("VerifyMutation should only be used in Transactions.");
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
        // With no fields of its own, nothing beyond baseEquals is compared once the class matches.
        return baseEquals((VerifyMutation) o);
    }

    @Override
    public final int hashCode() {
        return baseHashCode();
    }

    @Override
    public final String toString() {
        // Output has the form VerifyMutation{ followed by baseString() and }.
        StringBuilder builder = new StringBuilder("VerifyMutation{");
        builder.append(baseString());
        builder.append("}");
        return builder.toString();
    }
}
