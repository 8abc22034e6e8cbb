package app.gamesetup;

import com.norvovel.palavrasecreta.models.Player;

/**
 * Separate callbacks for editing and for deleting one player.
 */
public interface PlayerActionListener {

    void onDelete(Player player);

    void onEdit(Player player);
}
