package app.home;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.models.Game;
import com.norvovel.palavrasecreta.ui.home.HomeActivity;

import app.firebase.PrefsStore;
import app.ui.BaseBottomSheet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Home's bottom sheet to display the player's saved games.
 * <br/>
 * The data is recovered from the [Game] list saved in [PrefsStore].
 */
public final class ContinueBottomSheet extends BaseBottomSheet {

    /**
     * Views looked up by resource id are cached here. clearCache empties it so views from a
     * destroyed layout are not handed out again.
     */
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Looks up a view of this sheet, caching it by id.
     */
    public final View findCachedViewById(int id) {
        // A cached view skips findViewById. Misses are not cached, so an id not found now is
        // searched again on the next call. While getView() is null, the result is null.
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
        return "ContinueBottomSheet";
    }

    /**
     * Initializes the adapter for the dialog's [RecyclerView] with the list of
     * saved [Game]s.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null list from the store becomes an empty list, so the adapter always gets a non-null
        // list.
        List<Game> savedGames = PrefsStore.Prefs.getList(Game.class, "SavedGames");
        List<Game> gameList = savedGames != null ? CollectionsKt.toMutableList(CollectionsKt.reversed(savedGames)) : new ArrayList<>();

        // A grid with one column, so each saved game takes a full row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        RecyclerView recycler = (RecyclerView) findCachedViewById(R.id.bottomsheet_continue_recycler);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(new ContinueGamesAdapter(requireContext(), gameList, () -> {
            dismiss();
            return Unit.INSTANCE;
        }));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottomsheet_continue, container, false);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // A missing adapter, or one of another type, counts as having no games.
        RecyclerView.Adapter adapter = ((RecyclerView) findCachedViewById(R.id.bottomsheet_continue_recycler))
                .getAdapter();
        ContinueGamesAdapter continueAdapter =
                adapter instanceof ContinueGamesAdapter ? (ContinueGamesAdapter) adapter : null;
        Collection games = continueAdapter != null ? continueAdapter.games : null;
        boolean noGamesLeft = games == null || games.isEmpty();
        // The home screen is refreshed only when no saved games remain, for example after the last
        // one was deleted. It is refreshed only if the host is a HomeActivity.
        if (noGamesLeft) {
            Object host = getActivity();
            HomeActivity activity = host instanceof HomeActivity ? (HomeActivity) host : null;
            if (activity != null) {
                activity.refreshAdapter();
            }
        }

        // The parent dismiss runs after the adapter has been read from the cached recycler.
        super.onDismiss(dialog);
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
