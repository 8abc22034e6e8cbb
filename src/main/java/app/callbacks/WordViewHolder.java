package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of one itemview_word_database row; root is its root view, as WordDatabaseAdapter reads it. */
public final class WordViewHolder extends RecyclerView.ViewHolder {
    public final View root;

    public WordViewHolder(View view) {
        super(view);
        this.root = view;
    }
}
