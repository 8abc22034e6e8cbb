package app.home;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A base class for the view holders so we don't have to write all this boilerplate again.
 *
 * context: avoids retrieving the context on every bind we call.
 */
public abstract class HomeViewHolder extends RecyclerView.ViewHolder {
    public final Context context;

    /**
     * @param view The view of the [HomeAdapter] for the view holders.
     */
    public HomeViewHolder(View view) {
        super(view);
        // Taken once from the item view for use in every bind.
        context = view.getContext();
    }

    /**
     * Does nothing by default. Subclasses override it to release views when the holder is
     * recycled.
     */
    public void onRecycled() {}

    /**
     * Called on each bind, possibly many times for the same holder. The listener is the adapter.
     */
    public abstract void bind(HomeCardListener listener);
}
