/*
 * Runs one of three jobs chosen by kind. Kind 0 syncs a dropdown's end icon with whether its popup
 * is showing. Kind 1 runs one Firestore index backfill pass and schedules the next. Any other kind
 * creates the index tables in the local SQLite schema.
 */
package widgets;

import com.google.firebase.firestore.local.BackfillOperation;
import com.google.firebase.firestore.local.IndexBackfiller;
import com.google.firebase.firestore.local.SQLiteSchema;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Logger;

public final class IndexRunnable implements Runnable {
    public final int kind;
    public final Object target;


    public IndexRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> {
                DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) this.target;
                boolean popupShowing = delegate.autoCompleteView.isPopupShowing();
                // The checked state and popupShowing both take the same single read of
                // isPopupShowing, so the two cannot disagree.
                delegate.setIconChecked(popupShowing);
                delegate.popupShowing = popupShowing;
            }
            case 1 -> {
                IndexBackfiller.Scheduler scheduler = (IndexBackfiller.Scheduler) this.target;
                IndexBackfiller backfiller = scheduler.backfiller;
                Integer documentsWritten = (Integer) backfiller.persistence.runTransaction("Backfill Indexes",
                        new BackfillOperation(backfiller));

                // The backfill result is unboxed here, so runTransaction must return a non-null count.
                Logger.debug("IndexBackfiller", "Documents written: %s", documentsWritten.intValue());
                // Each run schedules a new kind 1 runnable for the same task after the regular
                // delay, so every backfill queues the next one.
                scheduler.asyncQueue.enqueueAfterDelay(AsyncQueue.TimerId.INDEX_BACKFILL,
                        IndexBackfiller.REGULAR_BACKFILL_DELAY_MS, new IndexRunnable(1, scheduler));
            }
            default -> {
                SQLiteSchema schema = (SQLiteSchema) this.target;
                // index_configuration has one row per index_id, index_state one row per index_id
                // and uid, and index_entries is keyed on all five of its columns.
                schema.db.execSQL("CREATE TABLE index_configuration (index_id INTEGER, collection_group TEXT, index_proto BLOB, PRIMARY KEY (index_id))");
                schema.db.execSQL("CREATE TABLE index_state (index_id INTEGER, uid TEXT, sequence_number INTEGER, read_time_seconds INTEGER, read_time_nanos INTEGER, document_key TEXT, largest_batch_id INTEGER, PRIMARY KEY (index_id, uid))");
                schema.db.execSQL("CREATE TABLE index_entries (index_id INTEGER, uid TEXT, array_value BLOB, directional_value BLOB, document_key TEXT, PRIMARY KEY (index_id, uid, array_value, directional_value, document_key))");
                // This index is built on remote_documents, so that table must already exist when
                // this branch runs or execSQL throws.
                schema.db.execSQL("CREATE INDEX read_time ON remote_documents(read_time_seconds, read_time_nanos)");
            }
        }
    }
}
