/*
 * Robolectric tests that drive the home screen's settings sheet and the tutorial screen through
 * real clicks. They check what lands in PrefsStore, what the views show and which activity starts
 * next. Helpers build a set-up HomeActivity, open the settings sheet from the home top button,
 * click views and then run the main looper, so work posted by a click has finished before any
 * assertion. Language and theme choices are picked from the latest AlertDialog's list and
 * confirmed with its positive button. A fresh home() built afterwards shows how a newly created
 * activity applies the stored choice.
 */
package app.home

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.firebase.PrefsStore
import app.tutorial.TutorialFragment
import app.util.AppUtils
import com.android.billingclient.api.b_2
import com.google.firebase.firestore.FirebaseFirestore
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.SecretWordApplication
import com.norvovel.palavrasecreta.models.LanguagesEnum
import com.norvovel.palavrasecreta.ui.home.HomeActivity
import com.norvovel.palavrasecreta.ui.splash.SplashScreenActivity
import com.norvovel.palavrasecreta.ui.tutorial.TutorialActivity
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
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** Settings (language, full screen, theme) and the tutorial. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SettingsAndTutorialTest {
    @Before
    fun setUp() = FirebaseFirestore.resetForTest()

    /**
     * AppCompatDelegate's default night mode is static state for the whole process; putting it
     * back to follow-system after every test keeps the theme test's MODE_NIGHT_YES from reaching
     * tests that run later in the same JVM.
     */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /**
     * Runs every task already due on the main looper without moving its clock on, so delayed posts
     * stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * The cast fails unless the newest dialog is an AlertDialog, which the language and theme
     * choosers are expected to be.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    /**
     * The !! makes a missing id fail at once; idling after the click lets handlers and
     * transactions posted by it complete.
     */
    private fun FragmentActivity.tap(id: Int) = findViewById<View>(id)!!.performClick().also { idle() }
    private fun FragmentActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    /**
     * Several sheets can be attached at once, so the last SettingsBottomSheet in the fragment
     * list, the one just added by the tap, is returned.
     */
    private fun FragmentActivity.settings(): SettingsBottomSheet {
        tap(R.id.itemview_home_top_setting_button)
        return supportFragmentManager.fragments.filterIsInstance<SettingsBottomSheet>().last()
    }
    private fun SettingsBottomSheet.tap(id: Int) = requireView().findViewById<View>(id)!!.performClick().also { idle() }
    /**
     * Positions count from zero, so choose(1) picks the second row; the item click only selects,
     * and the positive button applies it before the looper runs.
     */
    private fun choose(position: Int) {
        dialog().listView.performItemClick(null, position, position.toLong())
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }
    /**
     * Resolves a resource under a chosen locale without touching the app's own configuration, so
     * expected texts come from the resources rather than being typed into the test.
     */
    private fun string(locale: String, id: Int) = RuntimeEnvironment.getApplication()
        .createConfigurationContext(Configuration().apply { setLocale(Locale(locale)) }).getString(id)
    private fun SettingsBottomSheet.languageShown() =
        requireView().findViewById<TextView>(R.id.bottomsheet_settings_language_subtitle)!!.text.toString()

    @Test
    fun theChosenLanguageShowsInTheWholeAppAfterTheRestart() {
        val activity = home()
        activity.settings().tap(R.id.bottomsheet_settings_language)
        // Picking the second row must restart the app rather than just update the sheet.
        expectRestart { choose(1) }
        // The value under key 12 equals the chosen position, and the next started activity is the
        // splash screen, where the app starts again.
        assertEquals(1, PrefsStore.Prefs.getInt(12, -1))
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The launcher's home, its cards and its sheets, in Portuguese.
        val again = home()
        // Both the home text and the sheet subtitle of a newly built activity come from the
        // Portuguese resources, so the stored choice is applied at creation.
        assertEquals(string("pt", R.string.layout_home_continue_text), again.text(R.id.itemview_home_top_continue_text))
        assertEquals(string("pt", R.string.settings_bottomsheet_language_option_portuguese), again.settings().languageShown())
    }

    @Test
    @Config(qualifiers = "pt-rBR-h2000dp")
    fun languageZeroFollowsTheDeviceAndAnExplicitOneWinsOverIt() {
        // The qualifiers make the device pt-BR, so with nothing stored the language resolves to
        // Portuguese.
        val app = RuntimeEnvironment.getApplication()
        assertEquals(LanguagesEnum.PORTUGUESE, AppUtils.getCurrentLanguage(app))
        // Storing 0 still follows the device, and the sheet labels that choice as automatic rather
        // than naming a language.
        PrefsStore.Prefs.put(12, 0)
        assertEquals(LanguagesEnum.PORTUGUESE, AppUtils.getCurrentLanguage(app))
        val automatic = home()
        assertEquals(string("pt", R.string.layout_home_continue_text), automatic.text(R.id.itemview_home_top_continue_text))
        assertEquals(string("pt", R.string.settings_bottomsheet_language_option_automatic), automatic.settings().languageShown())
        // Storing 2 wins over the device locale: a home built afterwards resolves to English and
        // shows English texts while the device stays Portuguese.
        PrefsStore.Prefs.put(12, 2)
        val activity = home()
        assertEquals(LanguagesEnum.ENGLISH, AppUtils.getCurrentLanguage(activity))
        assertEquals(string("en", R.string.layout_home_continue_text), activity.text(R.id.itemview_home_top_continue_text))
        assertEquals(string("en", R.string.settings_bottomsheet_language_option_english), activity.settings().languageShown())
    }

    @Test
    @Suppress("DEPRECATION")
    fun fullScreenAppliesToTheActivityAndLaterSheets() {
        val activity = home()
        // A single tap on the row flips the value under key 11 to true; no dialog is involved.
        activity.settings().tap(R.id.bottomsheet_settings_fullscreen)
        assertTrue(PrefsStore.Prefs.getBoolean(11, false))
        // The flag is checked on a newly created home, then on the sheet's own dialog window,
        // whose switch must already show the stored state.
        val again = home()
        assertNotEquals(0, again.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN)
        val sheet = again.settings()
        assertNotEquals(0, sheet.dialog!!.window!!.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN)
        assertTrue(sheet.requireView().findViewById<android.widget.CompoundButton>(R.id.bottomsheet_settings_fullscreen_switch)!!.isChecked)
        // Turned off again, the bars come back.
        sheet.tap(R.id.bottomsheet_settings_fullscreen)
        // The same activity is checked without recreating it, so turning the option off must clear
        // both the fullscreen and hide-navigation bits at once.
        assertEquals(0, again.window.decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION))
    }

    @Test
    fun themeNeedsTheUnlockerThenSetsTheNightMode() {
        // AppCompat recreates every activity it still holds, those of earlier tests in this JVM too.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        val activity = home()
        val sheet = activity.settings()
        // Without the unlocker, tapping theme opens the premium sheet instead of a chooser.
        sheet.tap(R.id.bottomsheet_settings_theme)
        assertTrue(activity.supportFragmentManager.fragments.any { it is PremiumBottomSheet })
        b_2.testPurchase((activity.application as SecretWordApplication).billingClient, "palavra_secreta_unlocker", false)
        idle()
        // The same sheet's second tap now reaches the theme chooser; row 2 stores 2 under key 13
        // and switches the process-wide night mode to MODE_NIGHT_YES, which tearDown reverts.
        sheet.tap(R.id.bottomsheet_settings_theme)
        choose(2)
        assertEquals(2, PrefsStore.Prefs.getInt(13, -1))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun theTutorialWalksSixPagesAndItsLastButtonOpensTheNewGameSheet() {
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.activity_tutorial_viewpager)!!
        val dots = activity.findViewById<ViewGroup>(R.id.activity_tutorial_viewpager_indicator)!!.getChildAt(0) as ViewGroup
        // The indicator's first child holds one dot per page, so six dots mean six pages.
        assertEquals(6, dots.childCount)
        // On page 0 there is nothing before, so the previous button starts disabled.
        assertFalse(activity.findViewById<View>(R.id.activity_tutorial_prev_button)!!.isEnabled)
        // Five taps go from index 0 to 5, the last page, where next becomes disabled.
        repeat(5) { activity.tap(R.id.activity_tutorial_next_button) }
        assertEquals(5, pager.currentItem)
        assertFalse(activity.findViewById<View>(R.id.activity_tutorial_next_button)!!.isEnabled)
        // The pager keeps only some pages as fragments, so the last page is found by its
        // IntentPage argument 5 rather than by position in the fragment list.
        val last = activity.supportFragmentManager.fragments.filterIsInstance<TutorialFragment>()
            .single { it.requireArguments().getInt("IntentPage") == 5 }.requireView()
        assertEquals(activity.getString(R.string.tutorial_title_6), last.findViewById<TextView>(R.id.fragment_tutorial_title)!!.text.toString())
        val play = last.findViewById<View>(R.id.fragment_tutorial_button)!!
        assertEquals(View.VISIBLE, play.visibility)
        // The play button opens the new-game sheet over the tutorial without ending it, so prev
        // still moves the pager back to index 4 afterwards.
        play.performClick()
        idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is NewGameBottomSheet })
        activity.tap(R.id.activity_tutorial_prev_button)
        assertEquals(4, pager.currentItem)
        activity.tap(R.id.activity_tutorial_back_button)
        // Back finishes the tutorial activity.
        assertTrue(activity.isFinishing)
    }
}
