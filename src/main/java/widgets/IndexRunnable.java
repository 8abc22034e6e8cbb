package widgets;

import j8.l1_2;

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
                // The icon's checked state and popupShowing both follow whether the popup is
                // showing right now.
                delegate.setIconChecked(popupShowing);
                delegate.popupShowing = popupShowing;
            }
            case 1 -> {
                j8.g_2.a_2 backfillerTask = (j8.g_2.a_2) this.target;
                j8.g_2 backfiller = backfillerTask.this$0;
                Integer written = (Integer) backfiller.b.W("Backfill Indexes",
                        new d3.p_2(backfiller));

                Integer documentsWritten = written;
                // The backfill result is unboxed here, so W must return a non-null count.
                a5.y.i(1, "IndexBackfiller", "Documents written: %s", documentsWritten.intValue());
                long delay = j8.g_2.g;
                o8.b_2.c_2 indexBackfill = o8.b_2.c_2.INDEX_BACKFILL;
                // Each run schedules a new kind 1 runnable for the same task after delay g, so
                // every backfill queues the next one.
                backfillerTask.a.a(indexBackfill, delay, new IndexRunnable(1,
                        backfillerTask));
            }
            default -> {
                l1_2 schemaHelper = (l1_2) this.target;
                // The primary keys make each configuration unique per index_id and each state row
                // unique per index_id and uid. An entry is unique only across all five columns.
                schemaHelper.a.execSQL("CREATE TABLE index_configuration (index_id INTEGER, collection_group TEXT, index_proto BLOB, PRIMARY KEY (index_id))");
                schemaHelper.a.execSQL("CREATE TABLE index_state (index_id INTEGER, uid TEXT, sequence_number INTEGER, read_time_seconds INTEGER, read_time_nanos INTEGER, document_key TEXT, largest_batch_id INTEGER, PRIMARY KEY (index_id, uid))");
                schemaHelper.a.execSQL("CREATE TABLE index_entries (index_id INTEGER, uid TEXT, array_value BLOB, directional_value BLOB, document_key TEXT, PRIMARY KEY (index_id, uid, array_value, directional_value, document_key))");
                // remote_documents, including both read_time columns, must already exist when this
                // runs.
                schemaHelper.a.execSQL("CREATE INDEX read_time ON remote_documents(read_time_seconds, read_time_nanos)");
            }
        }
    }
}
