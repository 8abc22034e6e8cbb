/*
 * Robolectric checks of the launch path, from the splash screen's config load and version check to
 * the home screen, and of the home cards and what their buttons open. splash builds the splash
 * activity and idles so the config read finishes; killSwitch must run before it, because it writes
 * the document field that the splash reads. next takes the next started activity as a class name,
 * or as the action when the intent names no class. press clicks a button of the latest dialog and
 * idles so the button's action runs.
 */
package com.norvovel.palavrasecreta.ui.home

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.firebase.PrefsStore
import app.home.ContinueBottomSheet
import app.home.HomeAdapter
import app.home.HomeAdapter.HomeCardType.*
import app.home.NewGameBottomSheet
import app.home.SettingsBottomSheet
import com.google.firebase.firestore.FirebaseFirestore
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.SecretWordApplication
import com.norvovel.palavrasecreta.models.*
import com.norvovel.palavrasecreta.ui.splash.SplashScreenActivity
import com.norvovel.palavrasecreta.ui.tutorial.TutorialActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class StartAndHomeTest {
    @Before
    fun setUp() = FirebaseFirestore.resetForTest()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun press(button: Int) {
        dialog().getButton(button).performClick()
        idle()
    }
    private fun killSwitch(value: Any) =
        FirebaseFirestore.getInstance().collection("release").document("config").update("killswitchVersionCode", value)

    private fun splash(): SplashScreenActivity =
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get().also { idle() }

    /**
     * Robolectric removes each started intent as it is read, so two calls report two different
     * starts; null means nothing was started.
     */
    private fun next(activity: android.app.Activity): String? =
        shadowOf(activity).nextStartedActivity?.let { it.component?.className ?: it.action }

    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    private fun HomeActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun launcherKeepsConfigAndOpensHome() {
        val activity = splash()
        // With no kill switch written, the splash goes straight to home and finishes.
        assertEquals(HomeActivity::class.java.name, next(activity))
        assertTrue(activity.isFinishing)
        // With the field cleared, as in a new process, the config is read back from the preferences.
        val app = activity.application as SecretWordApplication
        app.config = null
        val config = app.config
        assertEquals("en-US", config.language)
        // Firestore gives the documents in the order of their ids.
        assertEquals(listOf("PACK_ADS", "PACK_DEFAULT", "PACK_PREMIUM"), config.packConfig.map { it.id })
    }

    @Test
    fun versionBelowKillSwitchOffersUpdateOrGoingOn() {
        killSwitch(1000L)
        val activity = splash()
        // The version check stops the launch: nothing starts until a dialog button is pressed.
        assertNull(next(activity))
        press(DialogInterface.BUTTON_POSITIVE)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals("com.android.vending", store.`package`)
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Without the store app the listing opens in a browser.
        shadowOf(activity.application).checkActivities(true)
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, store.data),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        // A fresh splash shows the dialog again, since the kill switch value is still in the
        // document.
        val noStore = splash()
        press(DialogInterface.BUTTON_POSITIVE)
        val browser = shadowOf(noStore).nextStartedActivity
        // Both fields are compared in one pair: the browser intent names no package but keeps the
        // listing's data.
        assertEquals(null to store.data, browser.`package` to browser.data)
        val again = splash()
        // Choosing to go on skips the update and opens home.
        press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(HomeActivity::class.java.name, next(again))
    }

    @Test
    fun configErrorIsShownAndRetried() {
        // A text where the code expects a number makes the config read fail and shows the error
        // dialog.
        killSwitch("not a number")
        val activity = splash()
        assertEquals(activity.getString(R.string.firebase_config_error),
            dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        // A valid value is written before the retry, so the retry from the positive button
        // succeeds and opens home.
        killSwitch(0L)
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(HomeActivity::class.java.name, next(activity))
    }

    @Test
    fun firstOpenOffersTheTutorialOnce() {
        val activity = home()
        // The first home build asks about the tutorial, and the positive button opens it.
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(TutorialActivity::class.java.name, next(activity))
        assertTrue(PrefsStore.Prefs.getBoolean(19, false))
        // Counting dialogs across a second home build shows that the prompt is not offered again
        // once the flag is stored.
        val shown = ShadowDialog.getShownDialogs().size
        home()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun homeCardsAndTheirButtons() {
        val activity = home()
        val recycler = activity.findViewById<RecyclerView>(R.id.activity_home_recycler)
        // This is a lambda, so each call reads the adapter's current list.
        val cards = { (recycler.adapter as HomeAdapter).cards.toList() }
        assertEquals(listOf(TOP, ADS, WHATS_NEW, PURCHASE, ABOUT), cards())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.activity_home_card_logo_premium).visibility)
        // The ads card holds the stand-in's banner.
        assertEquals(1, activity.findViewById<ViewGroup>(R.id.itemview_home_ads_adholder).childCount)
        // No saved game: continue is off.
        assertFalse(activity.findViewById<View>(R.id.itemview_home_top_continue_button).isEnabled)
        val sheets = activity.supportFragmentManager
        activity.tap(R.id.itemview_home_top_setting_button)
        assertTrue(sheets.fragments.any { it is SettingsBottomSheet })
        activity.tap(R.id.itemview_home_top_howto_button)
        assertEquals(TutorialActivity::class.java.name, next(activity))
        activity.tap(R.id.activity_home_new_game)
        assertTrue(sheets.fragments.any { it is NewGameBottomSheet })
        activity.tap(R.id.itemview_home_about_email)
        // The email button's intent carries the mail intent inside EXTRA_INTENT, which is read
        // here.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        // Dismissing what's new drops the card now and on every later build.
        activity.tap(R.id.itemview_home_whats_new_dismiss)
        assertEquals(listOf(TOP, ADS, PURCHASE, ABOUT), cards())
        // A new activity's buildMenuItems also leaves out WHATS_NEW, so the dismissal outlives the
        // activity.
        assertEquals(listOf(TOP, ADS, PURCHASE, ABOUT), home().buildMenuItems())
    }

    @Test
    fun continueOpensTheSavedGames() {
        // The game is saved before home is built; the earlier test shows that continue is off
        // without a saved game.
        Game(1, 0L, 7L, GameSettings(GameType.ALL, listOf(PackConfig("PACK_DEFAULT", "Default")), null, 2F, 3F, 90F),
            (1..2).map { Player(it, "P$it", PlayerColorEnum.values()[it]) }).saveGame()
        val activity = home()
        assertTrue(activity.findViewById<View>(R.id.itemview_home_top_continue_button).isEnabled)
        activity.tap(R.id.itemview_home_top_continue_button)
        assertTrue(activity.supportFragmentManager.fragments.any { it is ContinueBottomSheet })
    }
}
