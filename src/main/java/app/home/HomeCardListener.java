package app.home;

/**
 * A class which implements this [HomeCardListener] can be called by an [HomeViewHolder] to [removeCard].
 */
public interface HomeCardListener {
    /**
     * HomeAdapter implements this by removing the first card of that type, if present.
     */
    void removeCard(HomeAdapter.HomeCardType type);
}
