package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvovel.palavrasecreta.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The [RecyclerView.Adapter] for the [HomeActivity].
 *
 * cards: the data for the adapter.
 */
public final class HomeAdapter extends RecyclerView.Adapter<HomeViewHolder> implements HomeCardListener {
    /**
     * Kept so AdsViewHolder can check whether it is an Activity.
     */
    public final Context context;
    /**
     * removeCard removes entries from this list, so the list passed in must be mutable.
     */
    public List<HomeCardType> cards;

    public HomeAdapter(Context context, ArrayList<HomeCardType> cards) {
        this.context = context;
        this.cards = cards;
    }

    /**
     * Creates the view holder for the card type given as view type.
     */
    @Override
    public final HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View types are the enum ordinals returned by getItemViewType. Each HomeCardType needs a
        // branch here.
        if (viewType == HomeCardType.TOP.ordinal()) {
            return new TopCardViewHolder(inflater.inflate(
                    R.layout.itemview_home_top,
                    parent,
                    false
            ));
        } else if (viewType == HomeCardType.PURCHASE.ordinal()) {
            return new PurchasePendingViewHolder(inflater.inflate(
                    R.layout.itemview_home_purchase,
                    parent,
                    false
            ));
        } else if (viewType == HomeCardType.ABOUT.ordinal()) {
            return new AboutViewHolder(inflater.inflate(
                    R.layout.itemview_home_about,
                    parent,
                    false
            ));
        } else if (viewType == HomeCardType.WHATS_NEW.ordinal()) {
            return new WhatsNewViewHolder(inflater.inflate(
                    R.layout.itemview_home_whats_new,
                    parent,
                    false
            ));
        } else if (viewType == HomeCardType.ADS.ordinal()) {
            return new AdsViewHolder(inflater.inflate(
                    R.layout.itemview_home_ads,
                    parent,
                    false
            ));
        } else if (viewType == HomeCardType.ALERT.ordinal()) {
            return new AlertViewHolder(inflater.inflate(
                    R.layout.itemview_home_alert,
                    parent,
                    false
            ));
        }
        // Any other view type throws. sneakyThrow lets a plain Throwable escape without a throws
        // clause.
        throw sneakyThrow(new Throwable("Should be from the enum"));
    }

    /**
     * Binds a [HomeViewHolder], handing it this adapter as its listener.
     */
    @Override
    public final void onBindViewHolder(HomeViewHolder holder, int position) {
        // Every holder gets this adapter as its listener. AdsViewHolder casts it back to
        // HomeAdapter.
        holder.bind(this);
    }

    @Override
    public final void onViewRecycled(HomeViewHolder holder) {
        // Lets a holder release what bind attached, such as AdsViewHolder's banner container.
        holder.onRecycled();
    }

    @Override
    public final int getItemViewType(int position) {
        return cards.get(position).ordinal();
    }

    /**
     * Used to tell the [RecyclerView] how many view holders there are.
     */
    @Override
    public final int getItemCount() {
        return cards.size();
    }

    /**
     * From [HomeCardListener], this method is called to remove a card from the adapter and communicate the change to
     * the [RecyclerView] (via [notifyItemRemoved]).
     *
     * @param type The type to be removed
     */
    @Override
    public final void removeCard(HomeCardType type) {
        // Only the first card of that type is removed, and an absent type is ignored. The list
        // changes before the notify so the item count already matches.
        int index = cards.indexOf(type);
        if (index > -1) {
            cards.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged. The method never
        // returns normally.
        throw (T) thrown;
    }

    /**
     * Ordinals double as view types.
     */
    public enum HomeCardType {
        TOP,
        PURCHASE,
        ABOUT,
        WHATS_NEW,
        ADS,
        ALERT
    }
}
