package io.grpc;

/** Stand-in for gRPC's StatusRuntimeException: getStatus gives its status. */
public class StatusRuntimeException extends RuntimeException {
    private Status status;

    public final Status getStatus() {
        return status;
    }
}
