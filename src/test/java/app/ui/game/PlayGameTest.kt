/*
 * Robolectric tests for GameActivity. Each builds a Game in code, passes it in the launching
 * Intent under "Game", and drives the pregame, turn, result and final-result screens by clicking
 * views and advancing the main looper's clock. Words come from the Firestore pack documents read
 * at start-up, and finished turns are checked through the "SavedGames" list in PrefsStore. The
 * setup sets the animator scale to 0 before every test, and the teardown clears the forced
 * ad-failure flag after every test. Assertions read the texts of every shown view in the window,
 * as a player would see them.
 */
package app.ui.game

import android.content.DialogInterface
import android.content.Intent
import android.media.SoundPool
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import app.firebase.PrefsStore
import com.google.android.gms.ads.AdActivity
import com.google.firebase.firestore.FirebaseFirestore
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.models.*
import com.norvovel.palavrasecreta.ui.game.GameActivity
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PlayGameTest {
    /**
     * A getter, so every use reads the application Robolectric created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FirebaseFirestore.resetForTest()
        // As in the start command: animators end at once instead of moving the test clock on.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    @After
    fun tearDown() {
        // The flag is static on AdRequest; clearing it after every test stops one test's forced
        // failures from carrying into the next.
        AdRequest.failLoadsForTest = false
    }

    /**
     * Runs the main looper while moving its clock forward by the given seconds, so timer ticks and
     * delayed posts in that span run; with 0 it runs only what is already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    /**
     * Players are numbered from 1 and take the color at their own index, so PlayerColorEnum needs
     * at least players + 1 values. Each of the done turns has words.toInt() CORRECT statuses. The
     * seed passed here is 7; the selection test copies the game with seed 8 to get another
     * shuffle.
     */
    private fun game(players: Int = 3, words: Float = 4F, skips: Float = 3F, done: Int = 0, packs: List<String> = listOf("PACK_DEFAULT"),
                     type: GameType = GameType.ALL, difficulties: List<DifficultyEnum>? = null, language: LanguagesEnum = LanguagesEnum.ENGLISH) =
        Game(5, 0L, 7L, GameSettings(type, packs.map { PackConfig(it, it) }, difficulties, words, skips, 60F, language),
            (1..players).map { Player(it, "P$it", PlayerColorEnum.values()[it]) },
            (0 until done).map { Turn(it, List(words.toInt()) { WordStatus.CORRECT }, 1, 2) }.toMutableList())
    /**
     * setup() takes the activity through create, start and resume; the idle after it lets work
     * posted during start-up, such as loading the words, finish before the test reads gameWords.
     */
    private fun open(game: Game): ActivityController<GameActivity> =
        Robolectric.buildActivity(GameActivity::class.java, Intent(app, GameActivity::class.java).putExtra("Game", game)).setup().also { idle() }
    /**
     * findViewById returns a platform type here, so a missing id fails inside performClick with a
     * NullPointerException.
     */
    private fun GameActivity.tap(id: Int) { findViewById<View>(id).performClick(); idle() }
    private fun GameActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Texts are gathered depth-first from the decor view, so their order follows the view tree,
     * which the player-order assertion relies on.
     */
    private fun GameActivity.shown(): List<String> = mutableListOf<String>().also { collect(window.decorView, it) }
    private fun collect(view: View, into: MutableList<String>) {
        // isShown is false for a view under a hidden parent, so the walk may enter hidden groups
        // while still adding only visible texts.
        if (view is TextView && view.isShown) into.add(view.text.toString())
        if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it), into) }
    }
    /**
     * Null when nothing was ever saved; orEmpty lets tests compare with an empty list either way.
     */
    private fun savedGames() = PrefsStore.Prefs.getList(Game::class.java, "SavedGames").orEmpty()

    @Test
    fun theWordsOfTheGameLoadAndThePregameShowsTheTurnAndRanking() {
        val activity = open(game(done = 1)).get()
        // 3 players play 6 turns of 4 words: 24 different words of the classic pack.
        assertEquals(24, activity.gameWords.map { it.word }.distinct().size)
        // Every id from the default pack starts with D, which the ads-pack test uses to count
        // words by first letter.
        assertTrue(activity.gameWords.all { it.id.startsWith("D") })
        // One turn is already done, so the pregame shows the second of 3 × 2 = 6 turns.
        assertEquals("Turn 2 of 6", activity.text(R.id.itemview_ranking_image_text_subtitle))
        // The second turn is player 2 giving clues to player 1; both scored 4 of 4 in the first.
        assertEquals(listOf("P2", "P1"), activity.shown().filter { it == "P1" || it == "P2" }.take(2))
        // The finished turn is all CORRECT, hence 100% for the ranked player; the other ranked
        // player has not played yet.
        assertTrue(activity.shown().containsAll(listOf("#1", "100% of the words guessed", "#2", "No score yet")))
    }

    @Test
    fun aTurnPlayedWithCorrectWrongAndSkipIsSavedAndScored() {
        val activity = open(game()).get()
        // Start leaves the pregame; the first timer tap starts the clock and shows the first word.
        activity.tap(R.id.fragment_pregame_start_button)
        activity.tap(R.id.fragment_game_timer)
        // The first turn uses the game's first four words in list order.
        val words = activity.gameWords.take(4).map { it.word }
        assertEquals(words[0], activity.text(R.id.fragment_game_word_text))
        // Two correct, one wrong and one skip leave only the skipped fourth word unanswered.
        listOf(R.id.fragment_game_correct_button, R.id.fragment_game_correct_button, R.id.fragment_game_wrong_button,
            R.id.fragment_game_skip_button).forEach { activity.tap(it) }
        // The skipped word is the only one left, so it comes back until the time runs out.
        assertEquals(words[3], activity.text(R.id.fragment_game_word_text))
        // The test looper's frames slow the 100 ms ticks a little, so more than 60 s pass.
        idle(90)
        // The finished turn is written into the single saved game: the skipped word stays EMPTY
        // and player1Id is 1.
        val turn = savedGames().single().doneTurnList.single()
        assertEquals(listOf(WordStatus.CORRECT, WordStatus.CORRECT, WordStatus.WRONG, WordStatus.EMPTY) to 1, turn.list to turn.player1Id)
        // The score counts only CORRECT words: 2 of 4, which also puts the progress bar at 50.
        assertEquals("2", activity.text(R.id.fragment_result_score_text))
        // The result screen lists all four words of the turn and its number.
        assertTrue(activity.shown().containsAll(words + "Turn 1"))
        assertEquals(50f, activity.findViewById<CircularProgressBar>(R.id.fragment_result_progress).progress)
        // Continuing returns to the pregame for the next turn, 2 of 6.
        activity.tap(R.id.fragment_result_button)
        assertEquals("Turn 2 of 6", activity.text(R.id.itemview_ranking_image_text_subtitle))
    }

    @Test
    fun theLastTurnEndsAfterTheAdOnTheFinalResultWhichRemovesTheSavedGame() {
        // A stored copy of the same game exists, so the final result has a saved game to remove.
        game(done = 5).saveGame()
        // The value under key 18 starts at 3 and must end at 4, one more for this finished game.
        PrefsStore.Prefs.put(18, 3)
        val controller = open(game(done = 5))
        val activity = controller.get()
        activity.tap(R.id.fragment_pregame_start_button)
        activity.tap(R.id.fragment_game_timer)
        // Four correct words end the sixth and last turn; the one-second idle lets the result
        // screen appear.
        repeat(4) { activity.tap(R.id.fragment_game_correct_button) }
        idle(1)
        assertEquals("See the final result", activity.text(R.id.fragment_result_button))
        activity.tap(R.id.fragment_result_button)
        // The interstitial loaded on the last pregame shows; the round ends once it is closed.
        val ad = shadowOf(app).nextStartedActivity
        assertEquals(AdActivity::class.java.name, ad.component!!.className)
        // Finishing the ad activity does not resume GameActivity on its own here, so the
        // controller is paused and resumed as a return from the ad would do.
        Robolectric.buildActivity(AdActivity::class.java, ad).setup().get().finish()
        controller.pause().resume()
        idle()
        // P2 played the last turn too: 24 points of 24 against P1's 20 and P3's 4.
        assertEquals(listOf("P2", "24", "100%"), listOf(R.id.itemview_final_result_inner_title,
            R.id.itemview_final_result_inner_point_value, R.id.itemview_final_result_inner_percentage).map { activity.text(it) })
        // A rebound winner row still shows its winner once.
        activity.findViewById<RecyclerView>(R.id.fragment_final_result_winner_recycler).adapter!!.notifyDataSetChanged()
        idle()
        assertEquals(1, activity.findViewById<ViewGroup>(R.id.itemview_final_result_holder).childCount)
        // Ending the game removes it from SavedGames, and the counter under key 18 has risen to 4.
        assertEquals(emptyList<Game>(), savedGames())
        assertEquals(4, PrefsStore.Prefs.getInt(18, 0))
        // Playing again starts a new GameActivity with a new game that keeps the same players;
        // only that new game is saved now.
        activity.tap(R.id.fragment_final_result_button)
        val again = shadowOf(app).nextStartedActivity.getParcelableExtra<Game>("Game")!!
        assertEquals(listOf(again.id), savedGames().map { it.id })
        assertEquals(activity.game.playerList, again.playerList)
        // Returning home sets the DisplayRating extra to true on the started intent.
        activity.tap(R.id.fragment_final_result_return)
        assertTrue(shadowOf(app).nextStartedActivity.getBooleanExtra("DisplayRating", false))
    }

    @Test
    fun aPracticeGameGoesBackToThePregameAndIsNotSaved() {
        // Zero players with GameType.PRACTICE: a practice game loads 70 words, while a match loads
        // 6 turns × 4 words = 24.
        val activity = open(game(players = 0, type = GameType.PRACTICE)).get()
        assertEquals(70, activity.gameWords.size)
        assertEquals("Practice", activity.text(R.id.itemview_ranking_image_text))
        activity.tap(R.id.fragment_pregame_start_button)
        // In practice the word stays hidden behind this intro until the timer is tapped.
        assertEquals("Tap the timer to see the first word.", activity.text(R.id.fragment_game_word_intro_text))
        activity.tap(R.id.fragment_game_timer)
        // Four wrong answers end the turn with 0 correct.
        repeat(4) { activity.tap(R.id.fragment_game_wrong_button) }
        idle(1)
        assertEquals("Practice result" to "0", activity.text(R.id.fragment_result_title) to activity.text(R.id.fragment_result_score_text))
        // The result button goes back to the practice pregame, and nothing has been written to
        // SavedGames.
        activity.tap(R.id.fragment_result_button)
        assertEquals("Practice", activity.text(R.id.itemview_ranking_image_text))
        assertEquals(emptyList<Game>(), savedGames())
    }

    @Test
    fun selectWordsFiltersPortugueseByDifficultyShufflesBySeedAndGivesTheAdsPackItsShare() {
        // Thirty words w1 to w30 with difficulty it % 3 + 1, so ten each of 1, 2 and 3; w3, w6 up
        // to w30 get difficulty 3.
        val pack = WordPack("P", "P", hashMapOf(*(1..30).map { "w$it" to Word("w$it", "w$it", it % 3 + 1) }.toTypedArray()))
        // The third difficulty value; the words it keeps in Portuguese all have difficulty 3.
        val hard = listOf(DifficultyEnum.values()[2])
        val portuguese = open(game(difficulties = hard, language = LanguagesEnum.PORTUGUESE)).get()
        // The Portuguese game keeps the ten words of difficulty 3, and a null count returns all of
        // them.
        assertEquals(List(10) { 3 }, portuguese.selectWords(listOf(pack), null).map { it.difficulty })
        val english = open(game(difficulties = hard)).get()
        // The English game returns 12 distinct words, more than the ten hard ones, so the
        // difficulty list does not limit it.
        val picked = english.selectWords(listOf(pack), 12)
        assertEquals(12, picked.distinct().size)
        // A second call with seed 7 yields the identical list, while seed 8 gives a different one.
        assertEquals(picked, english.selectWords(listOf(pack), 12))
        assertNotEquals(picked, open(game().copy(seed = 8L)).get().selectWords(listOf(pack), 12))
        // With the ads pack, whose words come from the premium document, a match takes 30 % of
        // its words there (7 of 24) and a practice game adds 30 % of the free words (21 to 70).
        val ads = listOf("PACK_DEFAULT", "PACK_ADS")
        // Words are counted by id's first letter: 17 + 7 = 24 for a match, and 70 + 21 = 91 for
        // practice.
        assertEquals(mapOf('D' to 17, 'P' to 7), open(game(packs = ads)).get().gameWords.groupingBy { it.id[0] }.eachCount())
        assertEquals(mapOf('D' to 70, 'P' to 21), open(game(0, packs = ads, type = GameType.PRACTICE)).get().gameWords.groupingBy { it.id[0] }.eachCount())
    }

    @Test
    fun eachTurnTakesItsOwnWordsAndAPracticeWrapsAroundThem() {
        val single = open(game(words = 1F)).get()
        // With one word per turn, turns 0 to 5 together give the game's word list in order, so
        // each turn takes the next slice.
        assertEquals(single.gameWords.map { it.word }, (0..5).flatMap { single.getRoundWords(it) })
        // 70 practice words, 6 a turn: the twelfth turn and later start again inside the list.
        val practice = open(game(0, words = 6F, type = GameType.PRACTICE)).get()
        // Every one of 40 turns still gets 6 different words, also past the end of the 70-word
        // list.
        assertEquals(List(40) { 6 }, (0 until 40).map { practice.getRoundWords(it).distinct().size })
    }

    @Test
    fun theSkipLimitDisablesSkippingAndEightMeansUnlimited() {
        // Opens a game with the given skip limit and starts its turn.
        fun turn(skips: Float) = open(game(skips = skips)).get().apply {
            tap(R.id.fragment_pregame_start_button)
            tap(R.id.fragment_game_timer)
        }
        val one = turn(1F)
        one.tap(R.id.fragment_game_skip_button)
        // With a limit of 1, one skip leaves 0 in the label and disables the button.
        assertEquals("Skip (0)", one.text(R.id.fragment_game_skip_button))
        assertFalse(one.findViewById<View>(R.id.fragment_game_skip_button).isEnabled)
        // A limit of 8 removes the count: nine skips later the label has no number and the button
        // still works.
        val unlimited = turn(8F)
        repeat(9) { unlimited.tap(R.id.fragment_game_skip_button) }
        assertEquals("Skip", unlimited.text(R.id.fragment_game_skip_button))
        assertTrue(unlimited.findViewById<View>(R.id.fragment_game_skip_button).isEnabled)
        // Skipped words stay in the turn: nine skips over four words come round to the second.
        assertEquals(unlimited.gameWords[1].word, unlimited.text(R.id.fragment_game_word_text))
        // With a limit of 0 the skip button is not shown at all.
        assertFalse(turn(0F).findViewById<View>(R.id.fragment_game_skip_button).isShown)
    }

    @Test
    fun theTimerPausesAndResumesAndTheTurnSurvivesRecreationWithItsSoundSwitch() {
        // The value under key 10 starts false, so the turn begins with sound off; the sound button
        // later stores true.
        PrefsStore.Prefs.put(10, false)
        val controller = open(game())
        controller.get().tap(R.id.fragment_pregame_start_button)
        controller.get().tap(R.id.fragment_game_timer)
        controller.get().tap(R.id.fragment_game_correct_button)
        // The seconds text and the milliseconds text together must form one number that parses as
        // a float.
        fun time() = controller.get().run { text(R.id.fragment_game_timer_text) + text(R.id.fragment_game_timer_milli_text) }.toFloat()
        idle(10)
        val running = time()
        assertTrue(running < 55f)
        // A timer tap pauses: ten more seconds leave the time unchanged, and another tap resumes
        // the countdown.
        controller.get().tap(R.id.fragment_game_timer)
        idle(10)
        assertEquals(running, time())
        controller.get().tap(R.id.fragment_game_timer)
        idle(5)
        val left = time()
        assertTrue(left < running)
        // soundPool is a private field read by reflection to compare the pools of the fragments
        // before and after recreation.
        val soundPool = GameFragment::class.java.getDeclaredField("soundPool").apply { isAccessible = true }
        fun GameActivity.turn() = supportFragmentManager.findFragmentById(R.id.activity_game_fragment)
        val before = controller.get().turn()
        // recreate() destroys the activity and builds a new one from its saved state; the turn
        // returns paused on the second word, since the first was answered.
        controller.recreate()
        idle(5)
        // Back paused on the same word, with the time left; the old view's sounds were released.
        val activity = controller.get()
        assertNull(soundPool.get(before))
        assertEquals(left to activity.gameWords[1].word, time() to activity.text(R.id.fragment_game_word_text))
        // The tap resumes the turn in the new fragment, whose pool is the one watched below.
        activity.tap(R.id.fragment_game_timer)
        val pool = shadowOf(soundPool.get(activity.turn()) as SoundPool)
        activity.tap(R.id.fragment_game_wrong_button)
        // Sound is still off, so a wrong answer plays nothing.
        assertFalse(pool.wasResourcePlayed(R.raw.wrong))
        activity.tap(R.id.fragment_game_sound_button)
        activity.tap(R.id.fragment_game_correct_button)
        // After the sound button the next correct answer plays its sound, and key 10 now holds
        // true.
        assertTrue(pool.wasResourcePlayed(R.raw.correct) && PrefsStore.Prefs.getBoolean(10, false))
        activity.tap(R.id.fragment_game_correct_button)
        idle(1)
        // The saved turn joins answers from before and after recreation: correct, wrong, correct,
        // correct.
        assertEquals(listOf(WordStatus.CORRECT, WordStatus.WRONG, WordStatus.CORRECT, WordStatus.CORRECT), savedGames().single().doneTurnList.single().list)
    }

    @Test
    fun aGameRestoredBeforeItsWordsHadLoadedFetchesThem() {
        // The state saved by an activity whose words had not loaded yet holds none.
        val controller = Robolectric.buildActivity(GameActivity::class.java, Intent(app, GameActivity::class.java).putExtra("Game", game())).setup(Bundle())
        idle()
        // The words are fetched again: 24 of them, and the pregame for turn 1 of 6.
        assertEquals(24, controller.get().gameWords.size)
        assertEquals("Turn 1 of 6", controller.get().text(R.id.itemview_ranking_image_text_subtitle))
    }

    @Test
    fun aPackThatCannotBeReadShowsTheErrorDialogWithRetryAndLeave() {
        // A word without its text cannot be read.
        FirebaseFirestore.getInstance().collection("release").document("packConfig").collection("en-US")
            .document("PACK_DEFAULT").set(mapOf("name" to "Classic", "words" to mapOf("D0" to mapOf("id" to "D0"))))
        val activity = open(game()).get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Unreadable data shows the error dialog and leaves gameWords null.
        assertTrue(dialog.isShowing && activity.gameWords == null)
        // After resetForTest the default pack reads again, so the positive button retries and
        // loads the 24 words into the same activity.
        FirebaseFirestore.resetForTest()
        val packs = FirebaseFirestore.getInstance().collection("release").document("packConfig").collection("en-US")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(24, activity.gameWords.size)
        // A pack without words gives too few words for the game: the dialog again, and leave.
        packs.document("PACK_DEFAULT").set(mapOf("name" to "Classic", "words" to emptyMap<String, Any>()))
        val second = open(game()).get()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(second.isFinishing)
    }

    @Test
    fun anAdThatFailsToLoadLetsTheTurnGoOnAndTheGameEndAtOnce() {
        // Every interstitial load fails in this test.
        AdRequest.failLoadsForTest = true
        val controller = open(game(done = 5))
        val activity = controller.get()
        activity.tap(R.id.fragment_pregame_start_button)
        activity.tap(R.id.fragment_game_timer)
        activity.tap(R.id.fragment_game_correct_button)
        // The screen goes off and on mid-turn: the turn is paused, not thrown away.
        controller.pause().resume()
        idle()
        // After the pause the timer tap resumes the turn for its last three words.
        activity.tap(R.id.fragment_game_timer)
        repeat(3) { activity.tap(R.id.fragment_game_correct_button) }
        idle(1)
        activity.tap(R.id.fragment_result_button)
        // With no ad loaded, the final-result button starts no activity; the final result follows
        // directly.
        assertNull(shadowOf(app).nextStartedActivity)
        // A later pause and resume must not produce the final result again.
        controller.pause().resume()
        idle()
        // The final result came at once and only once: the finished-games counter went up by one.
        assertTrue(activity.shown().contains("Final result"))
        assertEquals(1, PrefsStore.Prefs.getInt(18, 0))
    }
}
