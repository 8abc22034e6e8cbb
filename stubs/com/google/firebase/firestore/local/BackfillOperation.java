package com.google.firebase.firestore.local;

/** Stand-in for the operation that copied Firestore code hands to a backfill transaction: it holds the index backfiller. */
public final class BackfillOperation {
    public final IndexBackfiller backfiller;

    public BackfillOperation(IndexBackfiller backfiller) {
        this.backfiller = backfiller;
    }
}
