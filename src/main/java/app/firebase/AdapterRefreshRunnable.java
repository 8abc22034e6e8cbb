/*
 * Runnable that makes the RecyclerView's current adapter report a full data set change; the
 * adapter is looked up when run, not when built.
 */
package app.firebase;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterRefreshRunnable implements Runnable {
    public AdapterRefreshRunnable(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        this.recyclerView.getAdapter().notifyDataSetChanged();
    }

    public final RecyclerView recyclerView;
}
