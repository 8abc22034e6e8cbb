/*
 * Firestore mutation that replaces a document's whole contents with value, then lays any field
 * transform results on top. The local path computes transforms from the local write time and sets
 * documentState to 1 with a cleared version; the remote path uses the server's transform results
 * and version and sets documentState to 2. Equality and hashing combine the base mutation state
 * with value.
 */
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firebase.firestore.model.SnapshotVersion;

import java.util.HashMap;
import java.util.List;

public final class SetMutation extends Mutation {
    public final ObjectValue value;

    public SetMutation(DocumentKey documentKey, ObjectValue value, Precondition precondition, List<FieldTransform> fieldTransforms) {
        super(documentKey, precondition, fieldTransforms);
        this.value = value;
    }

    @Override
    public final MaybeDocument applyToLocalView(MutableDocument document, MaybeDocument baseDocument, Timestamp localWriteTime) {
        verifyDocument(document);
        if (!Mutations.canApply(document)) {
            // When canApply rejects the document, it is left untouched and baseDocument is
            // returned as is.
            return baseDocument;
        }
        // Transform values are computed before the document is rewritten, so they read its earlier
        // field values.
        HashMap<String, Object> fieldValues = computeFieldsFromLocal(localWriteTime, document);

        // Transform results are put on top of value.getFieldsMap() after it is built.
        ObjectValue newData = new ObjectValue(this.value.getFieldsMap());
        newData.setAll(fieldValues);
        // The version passed here is the one before it is reset below.
        document.convertToFoundDocument(document.version, newData);
        document.documentState = 1;
        document.version = SnapshotVersion.NONE;
        // The applied path returns null, unlike the rejected path, which returns baseDocument.
        return null;
    }

    @Override
    public final void applyToRemoteDocument(MutableDocument document, MutationResult mutationResult) {
        verifyDocument(document);
        ObjectValue newData = new ObjectValue(this.value.getFieldsMap());
        // Same copy-then-overlay pattern as the local path, but transform results come from
        // mutationResult instead of the local write time.
        newData.setAll(computeFieldsFromRemote(document, mutationResult.transformResults));
        // The version comes from the server result, and documentState becomes 2, where the local
        // view sets it to 1.
        document.convertToFoundDocument(mutationResult.version, newData);
        document.documentState = 2;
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
        if (o != null) {
            if (SetMutation.class == o.getClass()) {
                SetMutation setMutation = (SetMutation) o;
                // Equal only when base state, value and precondition all match; an object of any
                // other class is never equal.
                return !baseEquals(setMutation) || !this.value.equals(setMutation.value) || !this.precondition.equals(setMutation.precondition) ? false : true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: baseHashCode 2 and value hash 5 give 5 + 2 * 31 = 67.
        return this.value.hashCode() + (baseHashCode() * 31);
    }

    @Override
    public final String toString() {
        // Output has the form SetMutation{ followed by baseString(), then , value= and value, then
        // }.
        StringBuilder builder = new StringBuilder("SetMutation{");
        builder.append(baseString());
        builder.append(", value=");
        builder.append(this.value);
        builder.append("}");
        return builder.toString();
    }
}
