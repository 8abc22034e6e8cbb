/*
 * Handles a tap on a selected player's chip: it removes the player from the fragment's selection,
 * removes the chip from its group, redraws that player's row and updates the subtitle.
 */
package app.gamesetup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.models.Player

class PlayerChipRemoveListener(
		val player : Player,
		val fragment : GameSetupPlayersFragment
) : View.OnClickListener {

	override fun onClick(view : View) {
		fragment.selectedPlayers.remove(player)
		(view.parent as ChipGroup).removeView(view)

		// Refresh the row of the removed player; adapter positions are shifted by one
		with(fragment.requireView().findViewById<RecyclerView>(R.id.fragment_game_setup_players_recycler).adapter as PlayerAdapter) {
			// The player is matched by id in the sorted list, so sorted index 2 refreshes adapter
			// row 3; first throws when no id matches.
			val position = PlayerAdapter.getSortedPlayers().indexOf(PlayerAdapter.getSortedPlayers().first { it.id == player.id })
			notifyItemChanged(position + 1)
		}
		fragment.updateSubtitle()
	}
}
