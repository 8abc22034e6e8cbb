package app.firebase;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LastItemSpacingDecoration extends RecyclerView.ItemDecoration {

    // Pads the top of the last item so that it sits at the bottom of the list.
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int adapterPositionFor;
        int itemCount = recyclerView.getAdapter().getItemCount();

        RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(view);
        RecyclerView recyclerView2;
        if (childViewHolder != null) {
            adapterPositionFor = childViewHolder.getAbsoluteAdapterPosition();
        } else {
            // With an empty adapter, itemCount - 1 is also -1, so an unbound view counts as last.
            adapterPositionFor = -1;
        }
        if (adapterPositionFor == itemCount - 1) {
            // Until the view is measured, a large temporary offset is used and a refresh is
            // posted.
            if (view.getHeight() == 0 && state.didStructureChange()) {
                rect.set(0, 5000, 0, 0);
                view.post(new AdapterRefreshRunnable(recyclerView));
            } else {
                int height = recyclerView.getHeight();
                int i = 0;
                int min = Math.min(recyclerView.getChildCount(), itemCount);
                int i2 = 0;
                while (i < min - 1) {
                    i2 += recyclerView.getChildAt(i).getHeight();
                    i++;
                }
                // Example: list height 1000, two earlier children of 200 and a last one of 200
                // give 1000 - (200 + 400) = 400. A negative result is clamped to 0.
                int height2 = height - (view.getHeight() + i2);
                if (height2 < 0) {
                    height2 = 0;
                }
                rect.set(0, height2, 0, 0);
            }
        }
    }
}
