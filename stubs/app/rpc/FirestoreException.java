package app.rpc;

/** Stand-in for gRPC's StatusException, built from a status. */
public class FirestoreException extends Exception {
    public FirestoreException(FirestoreErrorHolder holder) {
        super(String.valueOf(holder.status));
    }
}
