package rpc;

/** Stand-in for gRPC's StatusRuntimeException: holder = its status. */
public class FirestoreRuntimeException extends RuntimeException {
    public FirestoreErrorHolder holder;
}
