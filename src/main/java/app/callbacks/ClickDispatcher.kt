/*
 * One click listener serves several screens. The constructor's action id picks a branch in
 * onClick, and the target is cast to the type that branch expects, so pairing an id with the wrong
 * target throws ClassCastException on the first click. Ids 0 to 4 each have their own branch, and
 * every other id falls to the last branch. Nothing is kept between clicks: each branch reads what
 * it needs from its target when the click arrives.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.ui.debug.WordDatabaseActivity
import com.norvovel.palavrasecreta.ui.debug.WordImporterActivity
import com.norvovel.palavrasecreta.ui.game.GameActivity
import com.norvovel.palavrasecreta.ui.home.HomeActivity
import com.norvovel.palavrasecreta.ui.tutorial.TutorialActivity
import app.home.NewGameBottomSheet
import app.home.TopCardViewHolder
import app.ui.MainActivity as BaseActivity
import app.ui.game.GameFragment
import app.ui.game.ThrottleClickGate
import app.ui.game.TurnResultFragment

class ClickDispatcher(private val actionId: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // WordDatabase: migrar tempDB → debug
                val activity = target as WordDatabaseActivity
                // This click changes nothing by itself; only the positive button acts, through
                // TempDbUploadClickListener, and the negative button does nothing.
                MaterialAlertDialogBuilder(activity)
                    .setMessage("migrate all tempDB to debug")
                    .setPositiveButton("OK", TempDbUploadClickListener(activity))
                    .setNegativeButton("CANCELAR", NoOpDialogClickListener())
                    .show()
            }

            1 -> {
                // WordImporter: rejeitar palavra atual
                val activity = target as WordImporterActivity
                // removeFirst throws on an empty queue. The word leaves the queue before
                // classify runs.
                val word = activity.wordQueue.removeFirst()
                activity.classify(word, 2)
            }

            2 -> {
                // GameFragment: nextWord(true) se permitido
                val fragment = target as GameFragment
                // A new gate is built around the fragment on every click, and its invoke result
                // must be a Boolean; nextWord(true) runs only when it returns true.
                val gate = ThrottleClickGate(fragment)
                if (gate.invoke() as Boolean) {
                    fragment.nextWord(true)
                }
            }

            3 -> {
                // TurnResultFragment: resultado final ou fim da rodada
                val fragment = target as TurnResultFragment
                if (fragment.isFinalResult) {
                    // binding!! throws if the fragment's binding is null when the click arrives.
                    val binding = fragment.binding!!
                    binding.fragmentResultButton.visibility = View.GONE
                    // Both paths use a safe cast, so under a host other than GameActivity the
                    // click only hides the button or does nothing at all.
                    val game = fragment.activity as? GameActivity
                    if (game != null) game.showInterstitialAd()
                } else {
                    val game = fragment.activity as? GameActivity
                    if (game != null) game.endRound()
                }
            }

            4 -> {
                // HomeActivity: abrir NewGameBottomSheet
                val activity = target as HomeActivity
                val sheet = NewGameBottomSheet()
                val fab =
                    activity.findCachedView(R.id.activity_home_new_game) as ExtendedFloatingActionButton
                val context = fab.context
                // The fragment manager comes from the button's context, which must be a
                // BaseActivity or this cast throws; the sheet is shown with no tag.
                val baseActivity = context as BaseActivity
                val fm = baseActivity.supportFragmentManager
                sheet.show(fm, null as String?)
            }

            else -> {
                // TopCardViewHolder: abrir TutorialActivity
                val holder = target as TopCardViewHolder
                val parentContext = holder.itemView.context
                // Any id not matched above lands here, so the target must be a TopCardViewHolder;
                // the tutorial starts from the item view's context with no options bundle.
                val intent = Intent(holder.itemView.context, TutorialActivity::class.java)
                ContextCompat.startActivity(parentContext, intent, null)
            }
        }
    }
}
