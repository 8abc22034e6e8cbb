/*
 * Adds horizontal spacing around RecyclerView items. Every item gets the spacing on its right, and
 * the first item also gets it on its left, so the gaps separate items and pad both ends of the
 * row.
 */
package app.gamesetup;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * These flags are fixed final values, so only the left and right insets are ever written; top
     * and bottom keep whatever outRect already holds.
     */
    public final boolean includeLeft = true;
    public final boolean includeTop = false;
    public final boolean includeRight = true;
    public final boolean includeBottom = false;
    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // A view whose adapter position is unknown reports NO_POSITION (-1), which simply skips
        // the left inset.
        int position = parent.getChildAdapterPosition(view);
        // Only the first item gets the left inset
        if (position == 0 && this.includeLeft) {
            outRect.left = spacing;
        }
        if (this.includeTop) {
            outRect.top = spacing;
        }
        if (this.includeRight) {
            outRect.right = spacing;
        }
        if (this.includeBottom) {
            outRect.bottom = spacing;
        }
    }
}
