/*
 * Lets the user pick the players for a game from a grid of stored players, showing each pick as a
 * removable chip and keeping the selection in preferences. selectedPlayers and the chip group are
 * edited together by position, so each chip sits at the same index as its player. togglePlayer,
 * onPlayerUpdated and onResume all change both at once. The selection is read from preferences at
 * construction, replaced from the saved bundle in onViewCreated, rebuilt as chips in onResume and
 * written back in onPause, and updateSubtitle reports after each change whether enough players are
 * chosen.
 */
package app.gamesetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.firebase.PrefsStore
import app.ui.BaseFragment
import app.util.AppUtils.Companion.indexOfPlayerById
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.models.Player
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class GameSetupPlayersFragment : BaseFragment(), PlayerListListener {

    private val screenName: String = "GameSetupPlayersFragment"

    private val selectedPlayersKey: String = "selectedPlayers"

    /**
     * Read once when the fragment is built, and used here only to drop stored selections that no
     * longer match a player in this list.
     */
    private val allPlayers: ArrayList<Player> = PrefsStore.Prefs.getList(Player::class.java, "PlayerList")?.toCollection(ArrayList()) ?: ArrayList()

    // Only previously selected players that still exist in the player list are restored
    @JvmField var selectedPlayers: ArrayList<Player> = PrefsStore.Prefs.getList(Player::class.java, "SetupSelectedPlayerList")?.filter { allPlayers.contains(it) }?.toCollection(ArrayList()) ?: ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_game_setup_players, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireContext().apply {
            // Three columns per row, and the adapter gets this fragment as its listener, which it
            // uses to read and toggle the selection.
            val layoutManager = GridLayoutManager(requireContext(), 3)
            requireView().findViewById<RecyclerView>(R.id.fragment_game_setup_players_recycler).layoutManager = layoutManager
            requireView().findViewById<RecyclerView>(R.id.fragment_game_setup_players_recycler).adapter = PlayerAdapter(this, this@GameSetupPlayersFragment)
        }

        (activity as? ResultListener)?.onResult(false)

        // A saved bundle replaces the selection read from preferences, and its chips are built
        // later in onResume.
        savedInstanceState?.let {
            selectedPlayers = it.getParcelableArrayList<Player>(selectedPlayersKey)?.toCollection(ArrayList()) ?: ArrayList()
        }

    }

    override fun onPause() {
        super.onPause()
        PrefsStore.Prefs.put(6, selectedPlayers)
    }

    override fun onResume() {
        super.onResume()
        // With an empty list the chip group is left as inflated.
        if (selectedPlayers.isNotEmpty()) {
            // Clearing first stops chips from doubling when the fragment resumes again with the
            // same list.
            requireView().findViewById<ChipGroup>(R.id.fragment_game_setup_players_chipgroup).removeAllViews()
            selectedPlayers.forEach {
                addChip(it)
            }
            updateSubtitle()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelableArrayList(selectedPlayersKey, selectedPlayers.toCollection(ArrayList()))
    }

    /**
     * With no index the chip goes to the end, matching an append to selectedPlayers, and with an
     * index it fills the slot just emptied, so positions stay aligned.
     */
    private fun addChip(player: Player, index: Int? = null) {
        val playerChip = LayoutInflater.from(requireContext()).inflate(R.layout.game_setup_pack_chip, null) as Chip
        playerChip.text = player.name
        playerChip.isCheckable = false
        playerChip.isClickable = false
        playerChip.isCloseIconVisible = true
        // Pressing the close icon sends removal through PlayerChipRemoveListener, which gets this
        // fragment.
        playerChip.setOnCloseIconClickListener(PlayerChipRemoveListener(player, this))

        requireView().findViewById<ChipGroup>(R.id.fragment_game_setup_players_chipgroup)
            .apply {
                index?.let {
                    addView(playerChip, it)
                } ?: run {
                    addView(playerChip)
                }
            }

    }

    override fun editPlayer(player: Player?) {
        val fragmentManager = activity?.supportFragmentManager
        AddPlayerBottomSheet().apply {
            this.arguments = Bundle().apply {
                this.putParcelable("EditPlayer", player)
            }

            this.listener = object : PlayerActionListener {
                override fun onPlayerSaved(addedPlayer: Player?) {
                    // A newly saved player is toggled, which adds it unless eight are already
                    // chosen.
                    addedPlayer?.let {
                        togglePlayer(it)
                    }
                    (this@GameSetupPlayersFragment.requireView().findViewById<RecyclerView>(R.id.fragment_game_setup_players_recycler).adapter as PlayerAdapter).notifyDataSetChanged()
                }

                override fun onPlayerUpdated(player: Player) {
                    if (isSelected(player)) {
                        // The player and its chip are swapped in place at the same index, so the
                        // order of the list and of the chip group is unchanged.
                        indexOfPlayerById(player.id, selectedPlayers)?.let { deletedIndex ->
                            selectedPlayers.apply {
                                removeAt(deletedIndex)
                                add(deletedIndex, player)
                            }
                            this@GameSetupPlayersFragment.requireView().findViewById<ChipGroup>(R.id.fragment_game_setup_players_chipgroup).removeViewAt(deletedIndex)
                            addChip(player, deletedIndex)
                        }
                    }
                }

            }
        }.show(fragmentManager!!, null)
    }

    override fun deletePlayer(player: Player) {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(requireContext().getString(R.string.gamesetup_players_delete_dialog_title, player.name))
            setMessage(R.string.gamesetup_players_delete_dialog_subtitle)
            setNegativeButton(R.string.gamesetup_players_delete_dialog_negative, null)
            // The delete only goes ahead through PlayerDialogClickListener on the positive button,
            // and the negative button just closes the dialog.
            setPositiveButton(R.string.gamesetup_players_delete_dialog_positive, PlayerDialogClickListener(player, this@GameSetupPlayersFragment))
            show()
        }
    }

    override fun getScreenName(): String {
        return screenName
    }

    override fun getSelectedPlayers(): List<Player> {
        return selectedPlayers
    }

    /**
     * Players are matched by id rather than by equality, so an edited copy of a selected player
     * still counts as selected.
     */
    override fun isSelected(player: Player): Boolean {
        selectedPlayers.forEach {
            if (it.id == player.id) {
                return true
            }
        }
        return false
    }

    override fun togglePlayer(player: Player) {
        if (isSelected(player)) {
            // The id's index in selectedPlayers is also the chip's index, so the same position is
            // removed from both.
            indexOfPlayerById(player.id, selectedPlayers)?.let {
                requireView().findViewById<ChipGroup>(R.id.fragment_game_setup_players_chipgroup)
                    .removeViewAt(it)
                selectedPlayers.removeAt(it)
            }
        } else {
            // Example: with 8 players selected, count() < 8 is false, so a toast is shown and a
            // ninth player is never added.
            if (selectedPlayers.count() < 8) {
                selectedPlayers.add(player)
                addChip(player)
            } else {
                Toast.makeText(requireContext(), R.string.gamesetup_players_max_reach, Toast.LENGTH_SHORT).show()
            }
        }
        // This runs on both branches, including the refused add, so the subtitle and ready state
        // always match the list.
        updateSubtitle()
    }

    fun updateSubtitle() {
        requireView().findViewById<AppCompatTextView>(R.id.fragment_game_setup_players_subtitle).text = this.resources.getQuantityString(R.plurals.gamesetup_players_subtitle, selectedPlayers.count(), selectedPlayers.count())
        (activity as? ResultListener)?.onResult(selectedPlayers.count() > 2)
        requireView().findViewById<Chip>(R.id.fragment_game_setup_players_alert).isVisible = !(selectedPlayers.count() > 2)
    }
}
