/*
 * Runs one of four click actions, chosen by kind, and casts target to the type that action needs,
 * so a kind paired with a target of another type throws ClassCastException. Kind 0 starts the
 * review flow from a debug screen. Kind 1 saves and opens a new game. Kind 2 calls editPlayer with
 * null on a player list listener. Any other kind shows a new game bottom sheet from a tutorial
 * fragment.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.gamesetup.PlayerListListener
import app.home.NewGameBottomSheet
import app.tutorial.TutorialFragment
import app.ui.game.FinalResultFragment
import app.util.AppUtils.Companion.launchReviewFlow
import com.norvovel.palavrasecreta.models.Game
import com.norvovel.palavrasecreta.ui.debug.DebugActivity
import com.norvovel.palavrasecreta.ui.game.GameActivity
import java.util.Random

// kind selects which of the shared click actions runs on target.
public class ClickHandler(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as DebugActivity
                launchReviewFlow(activity)
            }

            1 -> {
                val fragment = target as FinalResultFragment
                // The new game copies the current game's settings and player list from the hosting
                // GameActivity and gets a new id, the current time and a random Long; the !!
                // throws if the fragment has no activity.
                val newGame = Game(
                    Game.nextAvailableId(),
                    System.currentTimeMillis(),
                    Random().nextLong(),
                    (fragment.getActivity() as GameActivity?)!!.getGame().gameSettings,
                    (fragment.getActivity() as GameActivity?)!!.getGame().playerList
                )
                newGame.saveGame()
                val gameIntent =
                    Intent(fragment.requireContext(), GameActivity::class.java).putExtra(
                        "Game",
                        newGame
                    )
                ContextCompat.startActivity(fragment.requireContext(), gameIntent, null)
                // The hosting activity is finished after the new one is started; the safe call
                // skips this if the fragment is already detached.
                fragment.activity?.finish()

            }

            2 -> {
                val listener = target as PlayerListListener
                listener.editPlayer(null)
            }

            else -> {
                val fragment = target as TutorialFragment
                val newGameFragment = NewGameBottomSheet()
                newGameFragment.show(fragment.parentFragmentManager, null)
            }
        }
    }
}
