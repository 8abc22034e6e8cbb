/*
 * Robolectric tests of the game setup screen: the settings step (seek bars, pack chips), the
 * players step (selection, its limit, chips) and the add/edit player sheet, up to the GameActivity
 * launch and the saved copy of the game. State shared between tests lives in PrefsStore.Prefs and
 * Firestore. setUp resets Firestore, then runs the splash screen so the config's packs are stored,
 * and then clears the started activities so that only launches made by a test are read. The small
 * helpers drive views and then call idle(), because fragment transactions, dialogs and launches
 * only take effect once the main looper runs.
 */
package app.gamesetup

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.firebase.PrefsStore
import app.home.NewGameBottomSheet
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.firestore.FirebaseFirestore
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.models.*
import com.norvovel.palavrasecreta.ui.game.GameActivity
import com.norvovel.palavrasecreta.ui.gamesetup.GameSetupActivity
import com.norvovel.palavrasecreta.ui.home.HomeActivity
import com.norvovel.palavrasecreta.ui.splash.SplashScreenActivity
import com.xw.repo.BubbleSeekBar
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
import org.robolectric.shadows.ShadowToast

/**
 * The tall screen lets each RecyclerView lay out all of its rows, which rows() relies on, since it
 * only sees laid-out children.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class GameSetupTest {
    /**
     * A getter, so the application is fetched again on each read.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before the splash screen so every test starts from the same Firestore state.
        FirebaseFirestore.resetForTest()
        // The launcher keeps the packs of the config, as on a real start.
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        // Lets the work the splash screen posted finish before the test goes on.
        idle()
        // Drops any activity the splash screen asked to start, so nextStartedActivity later
        // returns only what the test itself caused.
        shadowOf(app).clearNextStartedActivities()
    }

    /**
     * Runs every task that is due on the main looper; clicks that commit fragments or show dialogs
     * take effect only after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * The GameType reaches the activity as its ordinal in the "GameType" extra; setup() takes the
     * activity through create, start and resume.
     */
    private fun setup(type: GameType = GameType.ALL) = Robolectric.buildActivity(GameSetupActivity::class.java,
        Intent(app, GameSetupActivity::class.java).putExtra("GameType", type.ordinal)).setup()
    /**
     * The fragment now in the setup container, that is, the step on screen; the !! throws if the
     * container is empty.
     */
    private fun GameSetupActivity.step(): Fragment = supportFragmentManager.findFragmentById(R.id.activity_game_setup_fragment)!!
    private fun GameSetupActivity.fab() = findViewById<View>(R.id.activity_game_setup_fab)
    /**
     * Clicking the fab and idling leaves the next step, or the started GameActivity, in place for
     * the assertions that follow.
     */
    private fun GameSetupActivity.next() { fab().performClick(); idle() }
    /**
     * Goes to the players step first, because the add button is only reachable there. single()
     * fails if there is no sheet or more than one.
     */
    private fun GameSetupActivity.addPlayerSheet(): View {
        next()
        findViewById<View>(R.id.itemview_setup_player_add_button).performClick()
        idle()
        return supportFragmentManager.fragments.single { it is AddPlayerBottomSheet }.requireView()
    }
    private fun GameSetupActivity.bar(id: Int) = findViewById<BubbleSeekBar>(id)
    /**
     * Reads every child of the group as a Chip, so a child of any other type makes it throw
     * ClassCastException.
     */
    private fun GameSetupActivity.chips(id: Int) = findViewById<ChipGroup>(id).let { g -> (0 until g.childCount).map { g.getChildAt(it) as Chip } }
    /**
     * Child 0 is skipped. Each other laid-out row is keyed by its title text; if two rows share a
     * title, the later row wins.
     */
    private fun GameSetupActivity.rows() = findViewById<RecyclerView>(R.id.fragment_game_setup_players_recycler).let { r ->
        (1 until r.childCount).associateBy { r.getChildAt(it).findViewById<TextView>(R.id.itemview_setup_player_title).text.toString() }
            .mapValues { r.getChildAt(it.value) }
    }
    /**
     * Key 7 gets players 1..n named "P1".."Pn", each with the colour whose ordinal equals its id.
     * For example, n = 3 gives colours 1, 2 and 3, so n must stay below the number of colours.
     */
    private fun storePlayers(n: Int) = PrefsStore.Prefs.put(7, (1..n).map { Player(it, "P$it", PlayerColorEnum.values()[it]) })
    /**
     * A missing list counts as no saved games.
     */
    private fun savedGames() = PrefsStore.Prefs.getList(Game::class.java, "SavedGames").orEmpty()
    /**
     * Null when nothing was started. Otherwise it asserts that the launch targets GameActivity and
     * returns the Game passed in its "Game" extra.
     */
    private fun startedGame(): Game? = shadowOf(app).nextStartedActivity?.let {
        assertEquals(GameActivity::class.java.name, it.component!!.className)
        it.getParcelableExtra("Game")
    }

    /** Drags a bar to a fraction of its length, as a finger would. */
    private fun BubbleSeekBar.drag(fraction: Float): Int {
        // The touch x assumes the track starts two thumb radii in from the left and is the width
        // minus four radii long. Fractions below 0 or above 1 land off the track, and
        // seekBarRanges expects those to give the bar's minimum and maximum.
        val px = 2f * thumbRadius + fraction * (width - 4f * thumbRadius)
        // Down and up share one time and one x: a tap at a single point, with no move events
        // between them.
        val t = SystemClock.uptimeMillis()
        onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, 10f, 0))
        onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, px, 10f, 0))
        return getProgress()
    }

    /**
     * For each option on the new-game sheet, the launch must be GameSetupActivity with that type's
     * ordinal. The default of -1 makes a missing extra fail the assertion.
     */
    @Test
    fun newGameSheetOpensTheSetupOfEachType() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        for ((option, type) in listOf(R.id.bottomsheet_new_game_match to GameType.ALL, R.id.bottomsheet_new_game_practice to GameType.PRACTICE)) {
            home.findViewById<View>(R.id.activity_home_new_game).performClick()
            idle()
            // last() takes the newest sheet, since one from the previous round may still be listed
            // among the fragments.
            val sheet = home.supportFragmentManager.fragments.last { it is NewGameBottomSheet }
            sheet.requireView().findViewById<View>(option).performClick()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(GameSetupActivity::class.java.name, intent.component!!.className)
            assertEquals(type.ordinal, intent.getIntExtra("GameType", -1))
        }
    }

    @Test
    fun addingAPlayerWithAColourSelectsIt() {
        val activity = setup().get()
        val sheet = activity.addPlayerSheet()
        val toolbar = sheet.findViewById<Toolbar>(R.id.dialog_add_player_toolbar)
        // Save starts disabled while the name is empty.
        assertFalse(toolbar.menu.findItem(R.id.action_save).isEnabled)
        sheet.findViewById<TextInputLayout>(R.id.dialog_add_player_name).editText!!.setText("Ana")
        assertEquals("A", sheet.findViewById<TextView>(R.id.dialog_add_player_initial).text)
        val colours = sheet.findViewById<RecyclerView>(R.id.dialog_add_player_color_recycler)
        val initial = (colours.adapter as ColorAdapter).selectedColor.ordinal
        // Chooses a swatch whose adapter position differs from the preselected colour's ordinal,
        // so the save has to carry a colour the user changed. The check below reads the position
        // as the ordinal.
        val swatch = (0 until colours.childCount).map { colours.getChildAt(it) }.first { colours.getChildAdapterPosition(it) != initial }
        swatch.performClick()
        // performIdentifierAction returns true only when the save item was handled.
        assertTrue(toolbar.menu.performIdentifierAction(R.id.action_save, 0))
        idle()
        // The first player created gets id 1.
        assertEquals(listOf(Player(1, "Ana", PlayerColorEnum.values()[colours.getChildAdapterPosition(swatch)])), PrefsStore.Prefs.getList(Player::class.java, "PlayerList"))
        assertTrue(activity.supportFragmentManager.fragments.none { it is AddPlayerBottomSheet })
        assertEquals(listOf("Ana"), activity.chips(R.id.fragment_game_setup_players_chipgroup).map { it.text })
        // The new player comes back already selected: it has a chip, and its row's check mark is
        // visible.
        assertEquals(View.VISIBLE, activity.rows().getValue("Ana").findViewById<View>(R.id.itemview_setup_player_check).visibility)
    }

    @Test
    fun leavingAnUnsavedPlayerAsksFirst() {
        val activity = setup().get()
        val sheet = activity.addPlayerSheet()
        val toolbar = sheet.findViewById<Toolbar>(R.id.dialog_add_player_toolbar)
        // A blank name counts as nothing to lose: the sheet closes at once.
        sheet.findViewById<TextInputLayout>(R.id.dialog_add_player_name).editText!!.setText("  ")
        // Dialogs shown before this point are counted so that only a new one would change the
        // total.
        val dialogs = ShadowDialog.getShownDialogs().size
        toolbar.navigationView().performClick()
        idle()
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertTrue(activity.supportFragmentManager.fragments.none { it is AddPlayerBottomSheet })
        // A name: discarding keeps nothing.
        activity.findViewById<View>(R.id.itemview_setup_player_add_button).performClick()
        idle()
        val again = activity.supportFragmentManager.fragments.single { it is AddPlayerBottomSheet }.requireView()
        again.findViewById<TextInputLayout>(R.id.dialog_add_player_name).editText!!.setText("Bia")
        again.findViewById<Toolbar>(R.id.dialog_add_player_toolbar).navigationView().performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is AddPlayerBottomSheet })
        // isNullOrEmpty covers both an absent key and an empty list.
        assertTrue(PrefsStore.Prefs.getList(Player::class.java, "PlayerList").isNullOrEmpty())
    }

    /**
     * The navigation button is the toolbar child whose content description equals the toolbar's
     * navigation content description; first() throws if no child matches.
     */
    private fun Toolbar.navigationView(): View = (0 until childCount).map { getChildAt(it) }
        .first { it.contentDescription == navigationContentDescription }

    @Test
    fun selectedPlayersStartAGameSavedWithTheChosenSettings() {
        storePlayers(4)
        val activity = setup().get()
        // setProgress sets each bar directly, without touches; the time subtitle then follows the
        // time bar's value.
        activity.bar(R.id.fragment_game_setup_settings_words_seek).setProgress(7f)
        activity.bar(R.id.fragment_game_setup_settings_time_seek).setProgress(120f)
        activity.bar(R.id.fragment_game_setup_settings_skip_seek).setProgress(8f)
        assertEquals("120 seconds per turn", activity.findViewById<TextView>(R.id.fragment_game_setup_settings_time_subtitle).text)
        // Without a pack the step cannot go on.
        val classic = activity.chips(R.id.fragment_game_setup_settings_packs_chipgroup)[0]
        // Classic is the only selected pack, so this click leaves no pack selected; the next click
        // selects it again.
        classic.performClick()
        assertFalse(activity.fab().isEnabled)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fragment_game_setup_settings_alert).visibility)
        classic.performClick()
        activity.next()
        assertTrue(activity.step() is GameSetupPlayersFragment)
        assertFalse(activity.fab().isEnabled)
        val rows = activity.rows()
        // P3 is clicked before P1, and the chips and the game's player list keep this click order,
        // not the stored order.
        listOf("P3", "P1").forEach { rows.getValue(it).performClick() }
        // Two players are not enough.
        assertFalse(activity.fab().isEnabled)
        rows.getValue("P4").performClick()
        assertTrue(activity.fab().isEnabled)
        assertEquals(listOf("P3", "P1", "P4"), activity.chips(R.id.fragment_game_setup_players_chipgroup).map { it.text })
        activity.next()
        val game = startedGame()!!
        // The setup finishes itself once it starts the game.
        assertTrue(activity.isFinishing)
        assertEquals(listOf(3, 1, 4), game.playerList.map { it.id })
        // GameSettings takes words, skips and time in that order, so 7f, 8f and 120f are the
        // values set on the words, skip and time bars above.
        assertEquals(GameSettings(GameType.ALL, listOf(PackConfig("PACK_DEFAULT", "Classic", 1)), null, 7f, 8f, 120f, LanguagesEnum.ENGLISH), game.gameSettings)
        // The stored copy is stamped anew when it is saved: all but its timestamp is the started game.
        assertEquals(listOf(game), savedGames().map { it.copy(timestamp = game.timestamp) })
    }

    @Test
    fun practiceSkipsThePlayersAndIsNotSaved() {
        // A practice setup gets its own title and starts the game straight from the settings step.
        val activity = setup(GameType.PRACTICE).get()
        assertEquals(activity.getString(R.string.gamesetup_setup_title_practice),
            activity.findViewById<TextView>(R.id.fragment_game_setup_settings_title).text)
        activity.next()
        val game = startedGame()!!
        assertEquals(GameType.PRACTICE, game.gameSettings.gameType)
        assertTrue(game.playerList.isEmpty())
        // No players and no saved game: a practice is not kept in SavedGames.
        assertTrue(savedGames().isEmpty())
    }

    @Test
    fun atMostEightPlayersAndBackReturnsToTheSettings() {
        // Nine stored players, so selecting them all is one more than the limit of eight allows.
        storePlayers(9)
        val activity = setup().get()
        activity.next()
        // Selection follows row order P1..P9. The ninth click is refused with the toast, and P1
        // ends up as the first chip.
        activity.rows().values.forEach { it.performClick() }
        assertEquals(activity.getString(R.string.gamesetup_players_max_reach), ShadowToast.getTextOfLatestToast())
        val players = activity.step() as GameSetupPlayersFragment
        assertEquals(8, players.selectedPlayers.size)
        assertEquals(8, activity.chips(R.id.fragment_game_setup_players_chipgroup).size)
        // A chip's close icon deselects its player.
        activity.chips(R.id.fragment_game_setup_players_chipgroup)[0].performCloseIconClick()
        // The selection changes at once; the row's check mark is only redrawn after idle().
        assertEquals(7, players.selectedPlayers.size)
        idle()
        assertEquals(View.GONE, activity.rows().getValue("P1").findViewById<View>(R.id.itemview_setup_player_check).visibility)
        // Back on the players step returns to the settings step instead of leaving the activity.
        activity.onBackPressed()
        idle()
        assertTrue(activity.step() is GameSetupSettingsFragment)
    }

    @Test
    fun editingAndDeletingAPlayer() {
        storePlayers(3)
        val activity = setup().get()
        activity.next()
        activity.rows().getValue("P2").performClick()
        // Long-clicks a player's row and taps the given item of the dialog's list: 0 opens the
        // edit sheet and 1 asks to delete, as the steps below show.
        fun pick(player: String, item: Int) {
            activity.rows().getValue(player).performLongClick()
            val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            list.performItemClick(list.getChildAt(item), item, item.toLong())
            idle()
        }
        pick("P2", 0)
        val sheet = activity.supportFragmentManager.fragments.single { it is AddPlayerBottomSheet }.requireView()
        val name = sheet.findViewById<TextInputLayout>(R.id.dialog_add_player_name).editText!!
        assertEquals("P2", name.text.toString())
        name.setText("Bia")
        sheet.findViewById<Toolbar>(R.id.dialog_add_player_toolbar).menu.performIdentifierAction(R.id.action_save, 0)
        idle()
        // Same id and colour; still selected under the new name.
        assertEquals(Player(2, "Bia", PlayerColorEnum.values()[2]), PrefsStore.Prefs.getList(Player::class.java, "PlayerList")!![1])
        assertEquals(listOf("Bia"), activity.chips(R.id.fragment_game_setup_players_chipgroup).map { it.text })
        pick("Bia", 1)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf(1, 3), PrefsStore.Prefs.getList(Player::class.java, "PlayerList")!!.map { it.id })
        // The deleted player also leaves the selection, so no chips remain.
        assertTrue(activity.chips(R.id.fragment_game_setup_players_chipgroup).isEmpty())
        assertEquals(setOf("P1", "P3"), activity.rows().keys)
    }

    @Test
    fun aStoredPackThatTheConfigNoLongerHasIsDropped() {
        // Key 1 holds the stored pack choice. PACK_GONE is not in the config, so only Classic
        // comes back checked, and the step can still go on.
        PrefsStore.Prefs.put(1, listOf(PackConfig("PACK_GONE", "Gone"), PackConfig("PACK_DEFAULT", "Classic")))
        val activity = setup().get()
        assertEquals(listOf(true, false, false), activity.chips(R.id.fragment_game_setup_settings_packs_chipgroup).map { it.isChecked })
        activity.next()
        assertTrue(activity.step() is GameSetupPlayersFragment)
    }

    @Test
    fun seekBarRanges() {
        val activity = setup().get()
        // Each triple is the progress for a drag to -0.5, 1.5 and 0.52: the minimum, the maximum
        // and a mid value. For words, 0.52 of the span 1..7 is 1 + 3.12, which gives 4.
        for ((id, range) in listOf(R.id.fragment_game_setup_settings_words_seek to listOf(1, 7, 4),
            R.id.fragment_game_setup_settings_time_seek to listOf(30, 210, 120),
            R.id.fragment_game_setup_settings_skip_seek to listOf(0, 8, 4))) {
            val bar = activity.bar(id)
            assertEquals(range, listOf(-0.5f, 1.5f, 0.52f).map { bar.drag(it) })
        }
        assertEquals("4 skips per turn", activity.findViewById<TextView>(R.id.fragment_game_setup_settings_skip_subtitle).text)
    }

    @Test
    fun settingsAndPlayersAreKeptForTheNextSetup() {
        // The first setup shows the defaults: 5 words, 90 seconds and 3 skips.
        storePlayers(3)
        val first = setup()
        val activity = first.get()
        assertEquals(listOf(5, 90, 3), listOf(R.id.fragment_game_setup_settings_words_seek,
            R.id.fragment_game_setup_settings_time_seek, R.id.fragment_game_setup_settings_skip_seek).map { activity.bar(it).progress })
        activity.bar(R.id.fragment_game_setup_settings_words_seek).setProgress(2f)
        activity.bar(R.id.fragment_game_setup_settings_time_seek).setProgress(180f)
        activity.bar(R.id.fragment_game_setup_settings_skip_seek).setProgress(0f)
        activity.next()
        activity.rows().getValue("P2").performClick()
        // The first setup goes through its whole teardown before the second one is built, which
        // then reads what was kept.
        first.pause().stop().destroy()
        val again = setup().get()
        assertEquals(listOf(2, 180, 0), listOf(R.id.fragment_game_setup_settings_words_seek,
            R.id.fragment_game_setup_settings_time_seek, R.id.fragment_game_setup_settings_skip_seek).map { again.bar(it).progress })
        assertEquals(listOf(true, false, false), again.chips(R.id.fragment_game_setup_settings_packs_chipgroup).map { it.isChecked })
        again.next()
        // Only P2, selected last time, comes back as a chip in the new setup.
        assertEquals(listOf("P2"), again.chips(R.id.fragment_game_setup_players_chipgroup).map { it.text })
    }
}
