package rpc;

/** Stand-in for gRPC's Status under the second name that copied Firestore code uses. */
public class FirestoreErrorHolder extends app.rpc.FirestoreErrorHolder {
}
