/*
 * Asks for confirmation before deleting one saved game from the continue list. The click only
 * builds and shows a dialog. The deletion itself happens in ConfirmDeleteListener, which gets the
 * same game and adapter, when the positive button is pressed.
 */
package app.home;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.models.Game;

public final class DeleteGameClickListener implements View.OnClickListener {
    public final ContinueGameViewHolder holder;
    public final Game game;
    public final ContinueGamesAdapter continueGameAdapter;

    public DeleteGameClickListener(Game game, ContinueGamesAdapter continueGameAdapter, ContinueGameViewHolder holder) {
        this.holder = holder;
        this.game = game;
        this.continueGameAdapter = continueGameAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is built from the row's view context, so it takes that screen's theme.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(holder.itemView.getContext());
        builder.setTitle(R.string.continue_bottomsheet_delete_dialog_title);
        builder.setMessage(R.string.continue_bottomsheet_delete_dialog_subtitle);
        // A null listener on the negative button only dismisses the dialog and leaves the game
        // saved.
        builder.setNegativeButton(R.string.continue_bottomsheet_delete_dialog_negative, null);
        builder.setPositiveButton(R.string.continue_bottomsheet_delete_dialog_positive,
                new ConfirmDeleteListener(game, continueGameAdapter));
        builder.show();
    }
}
