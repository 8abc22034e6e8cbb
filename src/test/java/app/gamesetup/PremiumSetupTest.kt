/*
 * Robolectric tests of the locked packs on the setup's settings step: the premium pack, unlocked
 * by buying the unlocker product, and the bonus pack, unlocked for a minute by a rewarded ad. They
 * also cover the difficulty chips available only in Portuguese with the unlocker, and
 * PackConfig.isAvailable. Each setup() call runs the splash screen again and keeps the activity's
 * controller in shown, so a test can pause one setup before building the next from the stored
 * state. tearDown clears the flag that makes ad loads fail, because the flag lives beyond a single
 * test.
 */
package app.gamesetup

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.ads.AdRequest
import app.firebase.PrefsStore
import app.home.PremiumBottomSheet
import com.android.billingclient.api.b_2
import com.google.android.gms.ads.AdActivity
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.firestore.FirebaseFirestore
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.SecretWordApplication
import com.norvovel.palavrasecreta.models.DifficultyEnum
import com.norvovel.palavrasecreta.models.PackConfig
import com.norvovel.palavrasecreta.ui.gamesetup.GameSetupActivity
import com.norvovel.palavrasecreta.ui.splash.SplashScreenActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PremiumSetupTest {
    /**
     * The unlocker's product id, used both in PackConfig.productId and in the test purchases.
     */
    private val unlocker = "palavra_secreta_unlocker"
    /**
     * Cast so the tests can reach the application's billingClient.
     */
    private val app get() = RuntimeEnvironment.getApplication() as SecretWordApplication

    @Before
    fun setUp() = FirebaseFirestore.resetForTest()

    @After
    fun tearDown() {
        // failLoadsForTest is a static flag; without this reset, one failing-load test would make
        // ad loads fail in the tests that run after it.
        AdRequest.failLoadsForTest = false
    }

    /**
     * Set by setup(); lateinit makes a read before the first setup() throw.
     */
    private lateinit var shown: ActivityController<GameSetupActivity>
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Each call rebuilds a setup from stored prefs, so a later call sees whatever an earlier setup
     * kept.
     */
    private fun setup(): GameSetupActivity {
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        idle()
        shadowOf(app).clearNextStartedActivities()
        shown = Robolectric.buildActivity(GameSetupActivity::class.java, Intent(app, GameSetupActivity::class.java)).setup()
        return shown.get()
    }
    private fun GameSetupActivity.chips(id: Int) = findViewById<ChipGroup>(id).let { g -> (0 until g.childCount).map { g.getChildAt(it) as Chip } }
    private fun GameSetupActivity.packs() = chips(R.id.fragment_game_setup_settings_packs_chipgroup)
    /**
     * Throws ClassCastException if the step on screen is not the settings step.
     */
    private fun GameSetupActivity.settings() = supportFragmentManager.findFragmentById(R.id.activity_game_setup_fragment) as GameSetupSettingsFragment
    private fun GameSetupActivity.loading() = findViewById<View>(R.id.fragment_game_setup_settings_loading).visibility
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * Clicks a button of the newest dialog and lets its effects run.
     */
    private fun press(button: Int) {
        dialog().getButton(button).performClick()
        idle()
    }

    @Test
    fun notOwnedThePremiumPackIsLockedAndOffersThePurchase() {
        val activity = setup()
        // Without the unlocker, the config's three packs show in this order.
        assertEquals(listOf("Classic", "Premium", "Bonus"), activity.packs().map { it.text })
        val premium = activity.packs()[1]
        assertFalse(premium.isCheckable)
        // The lock shows: a filter chip hides its icon unless the layout shows it.
        assertTrue(premium.isChipIconVisible && premium.chipIcon != null)
        premium.performClick()
        idle()
        assertFalse(premium.isChecked)
        assertEquals(activity.getString(R.string.gamesetup_packs_not_available_warning), dialog().findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        press(DialogInterface.BUTTON_POSITIVE)
        // The store cannot sell on a device without it: billing unavailable (3).
        assertEquals(activity.getString(R.string.purchase_error, 3), ShadowToast.getTextOfLatestToast())
        // A purchase made while the setup is open unlocks the pack there; the ads pack goes.
        b_2.testPurchase(app.billingClient, unlocker, false)
        idle()
        assertEquals(listOf("Classic", "Premium"), activity.packs().map { it.text })
        assertTrue(activity.packs()[1].isCheckable)
        assertNull(activity.packs()[1].chipIcon)
    }

    @Test
    fun theRewardedAdUnlocksTheAdsPackForAMinute() {
        val activity = setup()
        val bonus = activity.packs()[2]
        bonus.performClick()
        idle()
        assertFalse(bonus.isChecked)
        assertEquals(activity.getString(R.string.gamesetup_packs_ads_warning), dialog().findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(View.VISIBLE, activity.loading())
        // Back waits while the ad loads.
        assertTrue(activity.settings().handleBackPressed())
        // Builds the ad activity from the intent the app asked to start; finishing it below acts
        // as closing the ad.
        val ad = Robolectric.buildActivity(AdActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        idle()
        ad.get().finish()
        idle()
        assertTrue(activity.packs()[2].isChecked)
        assertEquals(View.GONE, activity.loading())
        assertTrue(activity.findViewById<View>(R.id.activity_game_setup_fab).isEnabled)
        // The bonus pack is added after Classic, so the selection keeps the order of choosing.
        assertEquals(listOf("PACK_DEFAULT", "PACK_ADS"), activity.settings().selectedPacks.map { it.id })
        // Within the minute a new setup keeps it; after it, the pack is locked and dropped.
        shown.pause()
        // The first setup was paused, not destroyed, and this second one reads the unlock time
        // that was stored.
        val kept = setup().packs()[2]
        assertTrue(kept.isChecked && kept.isCheckable)
        kept.performClick()
        assertFalse(kept.isChecked)
        // System time is the real clock: the minute is made to have passed.
        PrefsStore.Prefs.put(5, System.currentTimeMillis() - 61_000)
        // The bonus chip is neither checked nor checkable any more.
        assertTrue(setup().packs()[2].run { !isChecked && !isCheckable })
    }

    @Test
    fun aFailedAdLoadTellsTheUser() {
        // Set before setup() so the ad requested from the dialog fails.
        AdRequest.failLoadsForTest = true
        val activity = setup()
        activity.packs()[2].performClick()
        idle()
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(activity.getString(R.string.game_word_setup_ads_pack_error), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.loading())
        assertFalse(activity.packs()[2].isChecked)
        // The fab stays enabled because Classic is still selected.
        assertTrue(activity.findViewById<View>(R.id.activity_game_setup_fab).isEnabled)
    }

    @Test
    fun theDifficultyIsChosenOnlyInPortugueseWithTheUnlocker() {
        // Key 12 set to 1 is the value SavedGamesTest expects after switching to a Portuguese
        // game.
        PrefsStore.Prefs.put(12, 1)
        val activity = setup()
        val difficulties = { activity.chips(R.id.fragment_game_setup_settings_difficulty_chipgroup) }
        // Before the unlocker, every difficulty chip is checked but disabled.
        assertTrue(difficulties().all { it.isChecked && !it.isEnabled })
        val button = activity.findViewById<View>(R.id.fragment_game_setup_settings_difficulty_premium_button)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        idle()
        // The positive button of the dialog opens the premium sheet.
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.supportFragmentManager.fragments.any { it is PremiumBottomSheet })
        b_2.testPurchase(app.billingClient, unlocker, false)
        idle()
        assertEquals(View.GONE, button.visibility)
        assertTrue(difficulties().all { it.isEnabled })
        difficulties()[0].performClick()
        // Clicking the first chip drops its difficulty; distinct() makes the check ignore any
        // repeats in the list.
        assertEquals(listOf(DifficultyEnum.MEDIUM, DifficultyEnum.HARD), activity.settings().selectedDifficulties.distinct())
        // With none chosen the step cannot go on.
        difficulties().drop(1).forEach { it.performClick() }
        assertFalse(activity.findViewById<View>(R.id.activity_game_setup_fab).isEnabled)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fragment_game_setup_settings_alert).visibility)
    }

    @Test
    fun packAvailabilityRule() {
        val client = app.billingClient
        // A pack with no product id is available even when there is no billing client.
        assertTrue(PackConfig("PACK_DEFAULT").isAvailable(null))
        val premium = PackConfig("PACK_PREMIUM", productId = unlocker)
        // A pack with a product id needs a client holding that purchase; the purchase passed with
        // true leaves it unavailable, and only the one passed with false makes it available.
        assertFalse(premium.isAvailable(null))
        assertFalse(premium.isAvailable(client))
        b_2.testPurchase(client, unlocker, true)
        assertFalse(premium.isAvailable(client))
        b_2.testPurchase(client, unlocker, false)
        assertTrue(premium.isAvailable(client))
    }
}
