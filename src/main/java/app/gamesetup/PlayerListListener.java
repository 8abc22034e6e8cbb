/*
 * The contract between the player list rows and their owner for selection queries, toggling,
 * editing and deleting players.
 */
package app.gamesetup;

import com.norvovel.palavrasecreta.models.Player;

import java.util.List;

public interface PlayerListListener {

    void deletePlayer(Player player);

    void editPlayer(Player player);

    List<Player> getSelectedPlayers();

    boolean isSelected(Player player);

    void togglePlayer(Player player);
}
