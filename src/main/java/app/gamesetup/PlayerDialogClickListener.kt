/*
 * Handles clicks from two kinds of player dialog, told apart by the constructor used. When built
 * with the fragment, any button deletes the player: it is removed from the stored list, deselected
 * if selected, and the list is redrawn. When built with another PlayerListListener, item 0 edits
 * the player and item 1 deletes it.
 */
package app.gamesetup

import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import app.firebase.PrefsStore
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.models.Player

class PlayerDialogClickListener : DialogInterface.OnClickListener {

	val player : Player
	val listener : PlayerListListener
	// 0: delete confirmation from the fragment, 1: option picked for a player
	val action : Int

	constructor(player: Player, listener: PlayerListListener) {
		action = 1
		this.player = player
		this.listener = listener
	}

	/**
	 * This overload is more specific, so Kotlin picks it whenever the argument's static type is
	 * GameSetupPlayersFragment.
	 */
	constructor(player: Player, listener: GameSetupPlayersFragment) {
		action = 0
		this.player = player
		this.listener = listener
	}

	override fun onClick(dialog : DialogInterface?, button : Int) {
		when (action) {
			0 -> {
				val listener = listener as GameSetupPlayersFragment
				val playerList = PrefsStore.Prefs.getList(Player::class.java, "PlayerList")?.toMutableList() ?: mutableListOf<Player>()
				// Removal relies on equality between Player objects; with no match, the list is
				// written back unchanged.
				playerList.remove(player)
				PrefsStore.Prefs.put(7, playerList.toList())
				if (listener.isSelected(player)) listener.togglePlayer(player)
				(listener.requireView().findViewById<RecyclerView>(R.id.fragment_game_setup_players_recycler).adapter as PlayerAdapter).notifyDataSetChanged()
			}
			else -> when (button) {
				// Any other index does nothing.
				0 -> listener.editPlayer(player)
				1 -> listener.deletePlayer(player)
			}
		}
	}
}
