/*
 * Handles the lifecycle of a full-screen ad shown from the game setup settings fragment. Whether
 * the ad is shown, fails to show or is dismissed, the callback hides the fragment's loading
 * overlay and reports true to the fragment's listener, so the waiting caller continues in every
 * case. On dismissal it also turns the third chip of the packs group into a checked chip, but only
 * when the host activity is initialized.
 */
package app.gamesetup

import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.ui.gamesetup.GameSetupActivity
import app.logging.Logger

internal class GameSetupAdCallback(val fragment: GameSetupSettingsFragment) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        Logger.log("onAdShowedFullScreenContent: ")
        fragment.requireView().findViewById<FrameLayout>(R.id.fragment_game_setup_settings_loading).visibility =
            View.GONE
        // The listener gets true here and on the failure and dismissal paths alike.
        fragment.listener?.onResult(true)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Logger.log("onAdFailedToShowFullScreenContent: ")
        // The user is told the pack ad could not be shown, and setup still continues below.
        Toast.makeText(
            fragment.requireContext(),
            R.string.game_word_setup_ads_pack_error,
            Toast.LENGTH_LONG
        )
            .show()
        fragment.requireView().findViewById<FrameLayout>(R.id.fragment_game_setup_settings_loading).visibility =
            View.GONE
        fragment.listener?.onResult(true)
    }

    override fun onAdDismissedFullScreenContent() {
        val activity = fragment.activity
        // The fragment must be attached to a GameSetupActivity; a null or different activity makes
        // this cast throw.
        if ((activity as GameSetupActivity).initialized) {
            val tabView =
                fragment.requireView().findViewById<ChipGroup>(R.id.fragment_game_setup_settings_packs_chipgroup)
                    .getChildAt(2)
            (tabView as? Chip)?.apply {
                // Clearing the click listener before checking the chip means later taps only
                // toggle its checked state inside the group.
                setOnClickListener(null)
                isCheckable = true
                isChecked = true
            }
        }

        fragment.requireView().findViewById<FrameLayout>(R.id.fragment_game_setup_settings_loading).visibility =
            View.GONE
        fragment.listener?.onResult(true)
    }

    override fun onAdClicked() {}

    override fun onAdImpression() {}
}
