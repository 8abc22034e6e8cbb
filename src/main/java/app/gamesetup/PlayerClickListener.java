/*
 * Toggles a player's selection when the player's row is tapped, with at most eight players
 * selected. It updates the row's check mark and overlay directly instead of asking the adapter to
 * rebind.
 */
package app.gamesetup;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.models.Player;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerClickListener implements View.OnClickListener {
    public final PlayerListListener listener;
    public final Player player;
    public final PlayerViewHolder holder;

    public PlayerClickListener(Player player, PlayerListListener listener, PlayerViewHolder holder) {
        this.listener = listener;
        this.player = player;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        PlayerListListener listener = this.listener;
        Player player = this.player;
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(player, "$player");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        // Selecting is allowed while fewer than eight players are selected, and a selected player
        // always passes the second test, so deselecting always works. For example, with eight
        // selected, tapping an unselected player only shows the max-reached toast, while tapping a
        // selected player removes them.
        if (listener.getSelectedPlayers().size() < 8 || listener.isSelected(player)) {
            listener.togglePlayer(player);
            ShapeableImageView checkView = (ShapeableImageView) holder.itemView.findViewById(R.id.itemview_setup_player_check);
            Intrinsics.checkNotNullExpressionValue(checkView, "itemView.itemview_setup_player_check");
            // isSelected is read again after the toggle, so the check mark and overlay show the
            // new state.
            checkView.setVisibility(listener.isSelected(player) ? View.VISIBLE : View.GONE);
            ShapeableImageView overlayView = (ShapeableImageView) holder.itemView.findViewById(R.id.itemview_setup_player_image_overlay);
            Intrinsics.checkNotNullExpressionValue(overlayView, "itemView.itemview_setup_player_image_overlay");
            overlayView.setVisibility(listener.isSelected(player) ? View.VISIBLE : View.GONE);
            return;
        }
        Toast.makeText(holder.itemView.getContext(), R.string.gamesetup_players_max_reach, Toast.LENGTH_SHORT).show();
    }
}
