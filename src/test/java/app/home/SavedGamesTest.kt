/*
 * Robolectric tests of the saved games sheet opened from the home screen's top card: the order and
 * content of the cards, continuing a game at its next turn, deleting after a confirmation, and the
 * language-switch dialog that restarts the app. save() builds a four-player Game and stores it,
 * openSheet() builds a fresh HomeActivity and opens the sheet, and each test reads results from
 * PrefsStore.Prefs. expectRestart wraps the step that ends the process so the test JVM keeps
 * running.
 */
package app.home

import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.firebase.PrefsStore
import com.google.firebase.firestore.FirebaseFirestore
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.models.*
import com.norvovel.palavrasecreta.ui.game.GameActivity
import com.norvovel.palavrasecreta.ui.home.HomeActivity
import com.norvovel.palavrasecreta.ui.splash.SplashScreenActivity
import org.junit.Assert.*
import java.security.Permission
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The saved games sheet of the home screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SavedGamesTest {
    @Before
    fun setUp() = FirebaseFirestore.resetForTest()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun press(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    /**
     * The settings are 5 words, 3 skips and 90 seconds with players P1..P4; turns sets how many
     * turns are already played. saveGame() adds the game to the "SavedGames" list that the
     * deletion test reads.
     */
    private fun save(id: Int, language: LanguagesEnum, turns: Int = 0) = Game(id, System.currentTimeMillis(), 7L,
        GameSettings(GameType.ALL, listOf(PackConfig("PACK_DEFAULT", "Classic")), null, 5F, 3F, 90F, language),
        (1..4).map { Player(it, "P$it", PlayerColorEnum.values()[it]) },
        MutableList(turns) { Turn(it, listOf(WordStatus.CORRECT), 1, 2) }).apply { saveGame() }

    /** Opens the sheet from the home's top card and gives its cards, newest first. */
    private fun openSheet(): Pair<HomeActivity, RecyclerView> {
        // A new home screen for each call, so the sheet reflects the games stored at that moment.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.itemview_home_top_continue_button)!!.performClick()
        idle()
        // single() fails unless exactly one continue sheet is open.
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<ContinueBottomSheet>().single()
        return home to sheet.requireView().findViewById(R.id.bottomsheet_continue_recycler)
    }

    /**
     * The !! throws for a position that is not laid out; the tall-screen qualifier makes the first
     * cards laid out.
     */
    private fun RecyclerView.card(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun continueReopensTheGameAtItsNextTurn() {
        // Robolectric's framework clock starts in 1970; the app stamps games with the real time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        save(1, LanguagesEnum.ENGLISH)
        save(2, LanguagesEnum.ENGLISH, turns = 1)
        val (home, recycler) = openSheet()
        val card = recycler.card(0)
        // The newest game comes first: players, time, words and skips, and the date says today.
        val chips = card.findViewById<ViewGroup>(R.id.itemview_home_continue_chip_group)!!
        // The chips read players, time, words and skips: 4, 90, 5 and 3 from save().
        assertEquals(listOf("4", "90", "5", "3"), (0 until chips.childCount).map { (chips.getChildAt(it) as TextView).text.toString() })
        assertTrue(card.text(R.id.itemview_home_continue_subtitle).startsWith(home.getString(R.string.continue_bottomsheet_today)))
        assertEquals("Classic", card.text(R.id.itemview_home_continue_description))
        card.performClick()
        idle()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(GameActivity::class.java.name, intent.component!!.className)
        val game = Robolectric.buildActivity(GameActivity::class.java, intent).setup().get()
        idle()
        // Game 2 already has one played turn, so the pregame screen announces turn 2.
        assertEquals(game.getString(R.string.game_pregame_next_turn_numbers, 2, 12), game.findViewById<TextView>(R.id.itemview_ranking_image_text_subtitle)!!.text.toString())
    }

    @Test
    fun deleteAsksFirstAndTheLastDeletionClosesTheSheet() {
        save(1, LanguagesEnum.ENGLISH)
        val (home, recycler) = openSheet()
        recycler.card(0).findViewById<View>(R.id.itemview_home_continue_delete_button)!!.performClick()
        idle()
        // Cancel leaves the saved game in place.
        press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(1, PrefsStore.Prefs.getList(Game::class.java, "SavedGames")!!.size)
        recycler.card(0).findViewById<View>(R.id.itemview_home_continue_delete_button)!!.performClick()
        idle()
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(0, PrefsStore.Prefs.getList(Game::class.java, "SavedGames")!!.size)
        assertTrue(home.supportFragmentManager.fragments.none { it is ContinueBottomSheet })
        // With no saved games left, the home's continue button is disabled.
        assertFalse(home.findViewById<View>(R.id.itemview_home_top_continue_button)!!.isEnabled)
    }

    @Test
    fun aGameInTheOtherLanguageAsksToSwitchAndRestarts() {
        save(1, LanguagesEnum.PORTUGUESE)
        val (home, recycler) = openSheet()
        recycler.card(0).performClick()
        idle()
        // No game opens: the dialog asks first, and cancel keeps the language.
        assertNull(shadowOf(home).nextStartedActivity)
        press(DialogInterface.BUTTON_NEGATIVE)
        // The default -1 comes back, so cancelling never wrote key 12.
        assertEquals(-1, PrefsStore.Prefs.getInt(12, -1))
        openSheet().second.card(0).performClick()
        idle()
        expectRestart { press(DialogInterface.BUTTON_POSITIVE) }
        assertEquals(1, PrefsStore.Prefs.getInt(12, -1))
        // Before ending the process, the restart starts the splash screen.
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}

/**
 * AppUtils.restartApp ends the process (Runtime.exit): the step that reaches it runs under a
 * security manager that turns the exit into a SecurityException, so the test JVM survives.
 */
@Suppress("DEPRECATION")
fun expectRestart(step: () -> Unit) {
    // checkPermission is left empty so that every check other than exit passes while this manager
    // is installed.
    System.setSecurityManager(object : SecurityManager() {
        override fun checkExit(status: Int) = throw SecurityException("exit $status")
        override fun checkPermission(permission: Permission) {}
    })
    try {
        step()
        // fail() throws an AssertionError, not a SecurityException, so it is not swallowed by the
        // catch below.
        fail("the app did not end its process")
    } catch (e: SecurityException) {
    } finally {
        // Removing the manager lets later tests and the JVM exit as usual.
        System.setSecurityManager(null)
    }
}
