package app.bindings;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_ranking.xml, written by hand where the build would generate it.
 */
public final class RankingBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView fragmentRankingRecycler;

    /**
     * @param kind the number the caller passes first (9); this binding has one form only, so it
     *             changes nothing.
     */
    public RankingBinding(int kind, FrameLayout root, RecyclerView recycler) {
        this.root = root;
        this.fragmentRankingRecycler = recycler;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
