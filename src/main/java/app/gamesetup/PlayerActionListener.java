package app.gamesetup;

import com.norvovel.palavrasecreta.models.Player;

/**
 * Callbacks of the add-player sheet: an edited player was stored under its old id, and a save
 * ended (with the new player when one was added, null after an edit).
 */
public interface PlayerActionListener {

    void onPlayerUpdated(Player player);

    void onPlayerSaved(Player addedPlayer);
}
