/*
 * A plain holder for one inflated player row, which PlayerListAdapter creates for view type 1 and
 * binds.
 */
package app.gamesetup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlayerViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public PlayerViewHolder(View view) {
        super(view);
    }
}
