package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvovel.palavrasecreta.R;

import java.util.LinkedHashMap;

import app.callbacks.MainActionListener;
import app.ui.BaseBottomSheet;
import widgets.ClickDispatcher;

/**
 * Bottom sheet to display the game options to the user: "New Match"
 * or "Start Practice".
 */
public final class NewGameBottomSheet extends BaseBottomSheet {
    /** Read by the new-game buttons' listeners (widgets.ClickDispatcher, MainActionListener); no other use. */
    public static final int viewType = 0;

    /**
     * Views looked up by resource id are cached here. clearCache empties it so views from a
     * destroyed layout are not handed out again.
     */
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Looks up a view of this sheet, caching it by id.
     */
    public final View findCachedViewById(int id) {
        // Misses are not cached. While getView() is null this returns null, so lookups made before it is
        // set yield null.
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public final String getScreenName() {
        return "NewGameBottomSheet";
    }

    /**
     * Sets up the option buttons of the dialog.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        // super.onActivityCreated runs first. These casts then need both views found, or setOnClickListener is
        // called on null.
        super.onActivityCreated(savedInstanceState);
        ((ConstraintLayout) findCachedViewById(R.id.bottomsheet_new_game_match))
                .setOnClickListener(new ClickDispatcher(5, this));
        ((ConstraintLayout) findCachedViewById(R.id.bottomsheet_new_game_practice))
                .setOnClickListener(new MainActionListener(4, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottomsheet_new_game, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after super.onDestroyView(), so later lookups search the new root.
        clearCache();
    }

    @Override
    public final void clearCache() {
        viewCache.clear();
    }
}
