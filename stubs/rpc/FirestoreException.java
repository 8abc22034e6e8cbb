package rpc;

/** Stand-in for gRPC's StatusException: holder = its status. */
public class FirestoreException extends Exception {
    public FirestoreErrorHolder holder;
}
