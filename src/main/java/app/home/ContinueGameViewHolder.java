package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Represents a saved game item in the [ContinueBottomSheet].
 */
public final class ContinueGameViewHolder extends RecyclerView.ViewHolder {
    /**
     * A holder with no fields. Click listeners keep it only to reach its item view's context.
     */
    public ContinueGameViewHolder(View view) {
        super(view);
    }
}
