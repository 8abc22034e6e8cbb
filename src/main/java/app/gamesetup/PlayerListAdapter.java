/*
 * Feeds the player picker RecyclerView. Position 0 is an add-player button, and each later
 * position is a saved player read from preferences under "PlayerList" and sorted by name, ignoring
 * case. Player rows show the name, the initial and the color, and show a check and an overlay for
 * selected players. A tap toggles selection through PlayerClickListener, and a long press opens
 * the edit/delete dialog. The adapter keeps no player list of its own; selection state and actions
 * go through the PlayerListListener passed in.
 */
package app.gamesetup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.models.Player;
import com.norvovel.palavrasecreta.models.PlayerColorEnum;

import app.firebase.PrefsStore;
import app.callbacks.ClickHandler;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Comparator;
import java.util.List;

public final class PlayerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owns selection state and the player actions. It is shared with every click listener this
     * adapter creates.
     */
    public final PlayerListListener listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlayerViewHolder) {
            PlayerViewHolder playerViewHolder = (PlayerViewHolder) holder;
            // The index is shifted by one because position 0 is the add row. The sorted list is
            // reloaded from preferences on every bind, so a rebound row reflects whatever is
            // stored at that moment.
            Player player = getSortedPlayers().get(position - 1);
            PlayerListListener listener = this.listener;
            Intrinsics.checkNotNullParameter(player, "player");
            Intrinsics.checkNotNullParameter(listener, "listener");
            ((AppCompatTextView) playerViewHolder.itemView.findViewById(R.id.itemview_setup_player_title)).setText(player.getName());
            // Listeners are set again on every bind so that a recycled row acts on the player it
            // is bound to now.
            playerViewHolder.itemView.setOnClickListener(new PlayerClickListener(player, listener, playerViewHolder));
            ShapeableImageView checkView = (ShapeableImageView) playerViewHolder.itemView.findViewById(R.id.itemview_setup_player_check);
            Intrinsics.checkNotNullExpressionValue(checkView, "itemView.itemview_setup_player_check");
            // The check mark and the overlay both follow the same selection state: visible when
            // selected, gone otherwise.
            checkView.setVisibility(listener.isSelected(player) ? View.VISIBLE : View.GONE);
            ShapeableImageView overlayView = (ShapeableImageView) playerViewHolder.itemView.findViewById(R.id.itemview_setup_player_image_overlay);
            Intrinsics.checkNotNullExpressionValue(overlayView, "itemView.itemview_setup_player_image_overlay");
            overlayView.setVisibility(listener.isSelected(player) ? View.VISIBLE : View.GONE);
            ShapeableImageView imageView = (ShapeableImageView) playerViewHolder.itemView.findViewById(R.id.itemview_setup_player_image);
            PlayerColorEnum color = player.getColor();
            Context context = playerViewHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            // The player's color tints the avatar image, and the first character of the name is
            // drawn over it. An empty name gives an empty initial.
            imageView.setColorFilter(color.getColor(context));
            ((AppCompatTextView) playerViewHolder.itemView.findViewById(R.id.itemview_setup_player_image_text)).setText(StringsKt.take(player.getName(), 1));
            playerViewHolder.itemView.setOnLongClickListener(new PlayerLongClickListener(player, listener, playerViewHolder));
            return;
        }
        if (holder instanceof AddPlayerViewHolder) {
            AddPlayerViewHolder addPlayerViewHolder = (AddPlayerViewHolder) holder;
            PlayerListListener listener = this.listener;
            Intrinsics.checkNotNullParameter(listener, "listener");
            ShapeableImageView addButton = (ShapeableImageView) addPlayerViewHolder.itemView.findViewById(R.id.itemview_setup_player_add_button);
            // Only the add button inside the row takes the click. The ClickHandler built with the
            // listener decides what the tap does.
            addButton.setOnClickListener(new ClickHandler(2, listener));
        }
    }

    @Override
    public final int getItemCount() {
        // One extra item is counted for the add row, so with no stored players the count is 1 and
        // only the add row shows.
        return getSortedPlayers().size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // View type 0 is the add row and 1 is a player row. onCreateViewHolder depends on these
        // two values.
        return position == 0 ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            Intrinsics.checkNotNullExpressionValue(inflater, "inflater");
            View view = inflater.inflate(R.layout.itemview_setup_player_add, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(\n      \u2026      false\n            )");
            return new AddPlayerViewHolder(view);
        }
        Intrinsics.checkNotNullExpressionValue(inflater, "inflater");
        View view = inflater.inflate(R.layout.itemview_setup_player, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(\n      \u2026      false\n            )");
        return new PlayerViewHolder(view);
    }

    public PlayerListAdapter(Context context, PlayerListListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.listener = listener;
    }

    /**
     * Each call re-reads the stored list and returns a newly sorted copy, leaving the stored order
     * untouched. Names are compared with String.CASE_INSENSITIVE_ORDER, so "bob" sorts before
     * "Carl".
     */
    public static List<Player> getSortedPlayers() {
        List list = PrefsStore.Prefs.getList(Player.class, "PlayerList");

        List sortedPlayers;
        if (list != null) {
            Comparator CASE_INSENSITIVE_ORDER = String.CASE_INSENSITIVE_ORDER;
            Intrinsics.checkNotNullExpressionValue(CASE_INSENSITIVE_ORDER, "CASE_INSENSITIVE_ORDER");
            sortedPlayers = CollectionsKt.sortedWith(list, new Comparator() {
                public final int compare(Object a, Object b) {
                    return CASE_INSENSITIVE_ORDER.compare(((Player) a).getName(), ((Player) b).getName());
                }
            });
        } else {
            // A missing stored list is treated as no players, so callers get an empty list, not
            // null.
            sortedPlayers = EmptyList.INSTANCE;
        }

        return sortedPlayers;
    }
}
