package com.google.firebase.firestore.model.mutation;

import com.google.firebase.Timestamp;
import com.google.firestore.v1.Value;

/**
 * ServerTimestampOperation shows that applyToLocalView must accept a null previous value.
 */
public interface TransformOperation {
    Value applyToLocalView(Timestamp localWriteTime, Value previousValue);

    Value applyToRemoteDocument(Value previousValue, Value transformResult);

    Value computeBaseValue(Value currentValue);
}
