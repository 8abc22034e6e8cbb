/*
 * Item decoration that gives only the last adapter item a top offset equal to the space left under
 * the other visible children, so a short list ends flush with the bottom. Rect is left unchanged
 * for every other item.
 */
package app.firebase;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LastItemSpacingDecoration extends RecyclerView.ItemDecoration {

    // Pads the top of the last item so that it sits at the bottom of the list.
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int adapterPosition;
        int itemCount = recyclerView.getAdapter().getItemCount();

        RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(view);
        if (childViewHolder != null) {
            adapterPosition = childViewHolder.getAbsoluteAdapterPosition();
        } else {
            // A view without a holder gets -1, which matches itemCount - 1 only when the adapter
            // is empty.
            adapterPosition = -1;
        }
        if (adapterPosition == itemCount - 1) {
            if (view.getHeight() == 0 && state.didStructureChange()) {
                // The last item has no height yet, so a large placeholder offset is used and a
                // full refresh is posted to compute offsets again with measured heights.
                rect.set(0, 5000, 0, 0);
                view.post(new AdapterRefreshRunnable(recyclerView));
            } else {
                int listHeight = recyclerView.getHeight();
                int i = 0;
                int childCount = Math.min(recyclerView.getChildCount(), itemCount);
                int heightAbove = 0;
                while (i < childCount - 1) {
                    heightAbove += recyclerView.getChildAt(i).getHeight();
                    i++;
                }
                // Example: list 1000 px, three children of 200 px: the loop sums the first two,
                // 400, so topOffset = 1000 - 600 = 400. Overflowing content gives a negative
                // value, clamped to 0.
                int topOffset = listHeight - (view.getHeight() + heightAbove);
                if (topOffset < 0) {
                    topOffset = 0;
                }
                rect.set(0, topOffset, 0, 0);
            }
        }
    }
}
