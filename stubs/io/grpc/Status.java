package io.grpc;

import com.google.firebase.firestore.FirebaseFirestoreException;

/** Stand-in for gRPC's Status, as copied Firestore code reads it: getCode gives its code (getCode().value() its number). */
public class Status {
    private FirebaseFirestoreException.Code code;

    public FirebaseFirestoreException.Code getCode() {
        return code;
    }
}
