/*
 * On a long press of a player row, opens a dialog titled with the player's name. It offers edit
 * and delete items, plus a cancel button that only closes the dialog.
 */
package app.gamesetup;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.models.Player;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerLongClickListener implements View.OnLongClickListener {
    public final PlayerViewHolder holder;
    public final Player player;
    public final PlayerListListener listener;

    public PlayerLongClickListener(Player player, PlayerListListener listener, PlayerViewHolder holder) {
        this.holder = holder;
        this.player = player;
        this.listener = listener;
    }

    @Override
    public final boolean onLongClick(View view) {
        RecyclerView.ViewHolder holder = this.holder;
        Player player = this.player;
        PlayerListListener listener = this.listener;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(player, "$player");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.itemView.getContext());
        builder.setTitle(player.getName());
        // The item order sets the index that the item click listener receives: edit is 0 and
        // delete is 1.
        String[] items = new String[]{(holder.itemView.getContext().getString(R.string.gamesetup_players_dialog_edit)), (holder.itemView.getContext().getString(R.string.gamesetup_players_dialog_delete))};
        PlayerDialogClickListener itemClickListener = new PlayerDialogClickListener(player, listener);
        builder.setItems(items, itemClickListener);
        // Passing a null listener makes cancel simply dismiss the dialog.
        builder.setNegativeButton(R.string.gamesetup_players_dialog_cancel, (DialogInterface.OnClickListener) null);
        builder.show();
        // Returning true consumes the long press, so the row's normal click does not also fire.
        return true;
    }
}
