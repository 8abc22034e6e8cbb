/*
 * A plain holder for one inflated color row, which ColorAdapter creates and binds.
 */
package app.gamesetup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorViewHolder extends RecyclerView.ViewHolder {

    public ColorViewHolder(View view) {
        super(view);
    }
}
