package app.rpc;

import com.google.firebase.firestore.FirebaseFirestoreException;

/** Stand-in for gRPC's Status, as copied Firestore code reads it: status is its code (status.value() its number). */
public class FirestoreErrorHolder {
    public FirebaseFirestoreException.Code status;
}
