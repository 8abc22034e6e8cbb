/*
 * Runs when the delete dialog's positive button is pressed. It deletes the saved game, removes it
 * from the adapter's list and announces the removal at its position.
 */
package app.home;

import android.content.DialogInterface;

import com.norvovel.palavrasecreta.models.Game;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final Game game;
    public final ContinueGamesAdapter continueGameAdapter;

    public ConfirmDeleteListener(Game game, ContinueGamesAdapter continueGameAdapter) {
        this.game = game;
        this.continueGameAdapter = continueGameAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        game.deleteGame();
        // indexOf matches by equals and returns the first match. A result of -1 means the game is
        // no longer listed, so only the deletion and the empty check run.
        int index = continueGameAdapter.games.indexOf(game);
        if (index != -1) {
            // Removing by index keeps the removal notice on the same position that was removed.
            continueGameAdapter.games.remove(index);
            continueGameAdapter.notifyItemRemoved(index);
        }
        // Once the list is empty, onClose.invoke() runs. It runs again for any later confirm on an
        // empty list.
        if (continueGameAdapter.games.isEmpty()) {
            continueGameAdapter.onClose.invoke();
        }
    }
}
