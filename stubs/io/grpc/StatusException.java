package io.grpc;

/** Stand-in for gRPC's StatusException, built from a status. */
public class StatusException extends Exception {
    private final Status status;

    public StatusException(Status status) {
        super(String.valueOf(status.getCode()));
        this.status = status;
    }

    public final Status getStatus() {
        return status;
    }
}
