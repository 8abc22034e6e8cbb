/*
 * Handles clicks for several screens through one listener: the integer type chooses the action,
 * and target is cast to the object that action needs. Type 0 logs an analytics event on the host
 * GameActivity and swaps in a GameFragment. Type 1 runs the game setup screen's two steps. The
 * settings step builds a GameSettings and stores it on the setup activity, then either opens the
 * players step or, for practice, saves and launches a game at once. The players step builds the
 * game from those stored settings, so it must come after the settings step. Any other type opens
 * the premium sheet.
 */
package app.ui.game

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.home.PremiumBottomSheet
import app.home.PurchasePendingViewHolder
import app.ui.MainActivity
import app.util.AppUtils
import timber.log.Timber
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.SecretWordApplication
import com.norvovel.palavrasecreta.models.DifficultyEnum
import com.norvovel.palavrasecreta.models.Game
import com.norvovel.palavrasecreta.models.GameSettings
import com.norvovel.palavrasecreta.models.GameType
import com.norvovel.palavrasecreta.ui.game.GameActivity
import com.norvovel.palavrasecreta.ui.gamesetup.GameSetupActivity
import com.xw.repo.BubbleSeekBar
import java.util.Random

class GameClickListener(val type: Int, val target: Any) :
  View.OnClickListener {
	/**
	 * Dispatches on [type]: 0 starts the round from the pregame screen,
	 * 1 starts a game from the setup screen, any other value opens the premium sheet.
	 */
	override fun onClick(view: View?) {
		// Each branch casts target to its own type, so a mismatched type and target pair throws
		// ClassCastException.
		when (type) {
			
			PregameFragment.START_CLICK_TYPE -> {
				(target as PregameFragment).activity.let {
					val activity = (it as GameActivity)
					
					activity.analytics.logEvent("Game_startRound")
					AppUtils.replaceFragment(
						activity,
						GameFragment(),
						R.id.activity_game_fragment,
						true,
						true,
						activity.pregameTag
					)
				}
			}
			
			1 -> {
				
				(target as GameSetupActivity).apply setup@{
					// The fragment currently added shows which step the user is on, and the
					// settings step is checked first.
					if (settingsFragment.isAdded) {
						
						settingsFragment.let { fragment ->
							val selectedGameType = (fragment.activity as GameSetupActivity).gameType ?: GameType.ALL
							// When every DifficultyEnum value is selected, null is passed instead
							// of the full list; a partial selection is passed as a list.
							val newGameSettings = GameSettings(
								selectedGameType,
								fragment.selectedPacks.toList(),
								if (fragment.selectedDifficulties.toList()
										.containsAll(DifficultyEnum.values().asList())
								)
									null
								else
									fragment.selectedDifficulties.toList(),
								(fragment.requireView()
									.findViewById(R.id.fragment_game_setup_settings_words_seek) as BubbleSeekBar)
									.progress.toFloat(),
								(fragment.requireView()
									.findViewById(R.id.fragment_game_setup_settings_skip_seek) as BubbleSeekBar)
									.progress.toFloat(),
								(fragment.requireView()
									.findViewById(R.id.fragment_game_setup_settings_time_seek) as BubbleSeekBar)
									.progress.toFloat(),
								AppUtils.getCurrentLanguage(fragment.requireActivity())
							)
							
							gameSettings = newGameSettings
							
							// Non-practice games move on to choosing players, and the settings
							// stay stored in gameSettings until that step reads them.
							if (gameType != GameType.PRACTICE) {
								AppUtils.replaceFragment(
									this,
									playersFragment,
									R.id.activity_game_setup_fragment,
									true,
									true,
									playersFragmentTag
								)
							} else {
								
								// A practice game has an empty player list, a fresh id, the
								// creation time and a random seed.
								val game = Game(
									Game.nextAvailableId(),
									System.currentTimeMillis(),
									Random().nextLong(),
									gameSettings!!,
									listOf()
								)
								
								game.saveGame()
								
								Intent(this, GameActivity::class.java).putExtra("Game", game).let {
									ContextCompat.startActivity(this, it, null)
								}
								// Finishing the setup activity after starting the game means Back
								// does not return to setup.
								finish()
							}
						}
					} else if (playersFragment.isAdded) {
						
						// The gameSettings!! below depends on the settings step having already
						// stored a value.
						playersFragment.let { fragment ->
							players = fragment.selectedPlayers
							
							Game(
								Game.nextAvailableId(),
								System.currentTimeMillis(),
								Random().nextLong(),
								gameSettings!!,
								players!!
							).apply {
								
								saveGame()
								
								Intent(this@setup, GameActivity::class.java).putExtra("Game", this).let {
									ContextCompat.startActivity(
										this@setup,
										it,
										null
									)
								}
								
								finish()
							}
						}
					}
				}
			}
			
			else -> {
				// The sheet uses the view holder's context as a MainActivity fragment manager, so
				// that holder must be shown inside MainActivity.
				Timber.d("setup: ${(((target as PurchasePendingViewHolder).itemView.context as? Activity)?.application as SecretWordApplication).skuDetails}")
				PremiumBottomSheet()
					.show(((target as PurchasePendingViewHolder).itemView.context as MainActivity).supportFragmentManager, null)
			}
		}
	}
}
