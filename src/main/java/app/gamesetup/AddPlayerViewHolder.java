/*
 * Holds the inflated row that PlayerListAdapter creates for view type 0 and shows at position 0.
 */
package app.gamesetup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AddPlayerViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public AddPlayerViewHolder(View view) {
        super(view);
    }
}
