package com.google.firebase.firestore.model.mutation;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for Firestore's Mutation, the base of the copied SetMutation and VerifyMutation. The
 * stand-in's FieldTransform holds no operation, so there are no transform results to compute.
 */
public abstract class Mutation {
    public final DocumentKey key;
    public final Precondition precondition;
    public final List<FieldTransform> fieldTransforms;

    protected Mutation(DocumentKey key, Precondition precondition) {
        this(key, precondition, new ArrayList<>());
    }

    protected Mutation(DocumentKey key, Precondition precondition, List<FieldTransform> fieldTransforms) {
        this.key = key;
        this.precondition = precondition;
        this.fieldTransforms = fieldTransforms;
    }

    public abstract MaybeDocument applyToLocalView(MutableDocument document, MaybeDocument baseDocument, Timestamp localWriteTime);

    public abstract void applyToRemoteDocument(MutableDocument document, MutationResult mutationResult);

    public abstract MaybeDocument transformResult();

    /**
     * Firestore asserts that the document has this mutation's key, but this stub checks only that
     * the document is not null.
     */
    protected void verifyDocument(MutableDocument document) {
        if (document == null) throw new IllegalArgumentException("No document for " + key);
    }

    /**
     * This method and the next give an empty map here, where Firestore computes a value for each
     * field transform.
     */
    protected HashMap<String, Object> computeFieldsFromLocal(Timestamp localWriteTime, MutableDocument document) {
        return new HashMap<>();
    }

    protected HashMap<String, Object> computeFieldsFromRemote(MutableDocument document, List<Object> transformResults) {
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
