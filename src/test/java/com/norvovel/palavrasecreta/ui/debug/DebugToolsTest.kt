/*
 * Drives the debug activities end to end under Robolectric against the Firestore data, then reads
 * the stored documents back to check what each tool wrote. Each test starts from a reset store and
 * an installed word list server, and work posted to the main looper runs only when a helper idles
 * it, so every tap, dialog confirm and read is followed by an idle. The word database helper first
 * confirms the copy from release into debug, which the deploy and temp-database tests need before
 * they act.
 */
package com.norvovel.palavrasecreta.ui.debug

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.norvovel.palavrasecreta.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import wordlist.WordListServer
import java.time.Duration

/** The debug tools on the Firestore stand-in's data: deploy, the word importer, the word database. */
@RunWith(RobolectricTestRunner::class)
class DebugToolsTest {
    private val store get() = FirebaseFirestore.getInstance()

    @Before
    fun setUp() {
        System.setProperty("kotlinx.coroutines.main.delay", "true")
        FirebaseFirestore.resetForTest()
        WordListServer.install()
    }

    /**
     * Splits a slash path into a document reference: two segments give collection and document,
     * four give a nested one, so "debug/packConfig/en-US/PACK_DEFAULT" is document PACK_DEFAULT in
     * collection en-US under debug/packConfig.
     */
    private fun doc(path: String) = path.split("/").let { store.collection(it[0]).document(it[1]).run { if (it.size > 2) collection(it[2]).document(it[3]) else this } }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() takes the activity through create, start, resume and visible; the idle then runs
     * whatever those steps posted to the main looper.
     */
    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get().also { idle() }

    private fun tap(activity: Activity, id: Int) = activity.findViewById<android.view.View>(id).performClick().also { idle() }

    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick().also { idle() }

    /**
     * The success listener fires only when the looper is idled, so the idle must come before the
     * return; a missing document or field leaves the result null.
     */
    private fun field(path: String, name: String): Any? {
        var value: Any? = null
        doc(path).get().addOnSuccessListener { value = it.get(name) }
        idle()
        return value
    }

    private fun database() = open(WordDatabaseActivity::class.java).apply {
        tap(this, R.id.activity_word_database_release_to_debug)
        confirm()
    }

    @Test
    fun deployedWordsAreListedInTheWordDatabase() {
        // 500 words of difficulty 1 (0 to 499), 700 of difficulty 2 (500 to 1199) and 300 of
        // difficulty 3 (1200 to 1499).
        val newWords = (0 until 1500).map { mapOf("word" to "Novo$it", "difficulty" to if (it < 500) 1 else if (it < 1200) 2 else 3) }
        doc("wordImporter/wordImporter").set(mapOf("banWords" to listOf<String>(), "newWords" to newWords))
        database().finish()
        tap(open(DebugActivity::class.java), R.id.activity_debug_deploy_new)

        val words = open(WordDatabaseActivity::class.java)
        words.findViewById<EditText>(R.id.activity_word_database_search).setText("novo")
        // Each word lands in the default pack or in the other packs, so the list shows each once.
        assertEquals(1500, words.adapter.itemCount)
        assertEquals(1500, (field("debug/packConfig/en-US/PACK_DEFAULT", "words") as Map<*, *>).size)
    }

    @Test
    fun importerSavesTwoClassifiedWords() {
        // The controller is kept so the test can later pause, stop and destroy the activity
        // itself.
        val controller = Robolectric.buildActivity(WordImporterActivity::class.java).setup()
        val importer = controller.get()
        // Polls up to 500 times at 20 ms, about 10 s, for the download thread to fill the queue,
        // idling each round so work posted to the main thread can run.
        for (i in 0 until 500) if (importer.wordQueue.isEmpty()) Thread.sleep(20).also { idle() }
        val first = importer.wordQueue[0].first
        val second = importer.wordQueue[1].first
        tap(importer, R.id.activity_importer_dif1)
        tap(importer, R.id.activity_importer_dif3)
        // The save runs on the main thread's clock, every 30 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // Firestore reads whole numbers back as Long, so the expected difficulties are 1L and 3L.
        val saved = listOf(mapOf("id" to "tempID", "word" to first, "difficulty" to 1L), mapOf("id" to "tempID", "word" to second, "difficulty" to 3L))
        assertEquals(saved, (field("wordImporter/wordImporter", "newWords") as List<*>).takeLast(2))
        // The saver ends with the activity.
        tap(importer, R.id.activity_importer_dif2)
        // The third word, classified with difficulty 2 just before, must not reach the store once
        // the activity is destroyed, so the last two entries stay the same after another 30 s.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(saved, (field("wordImporter/wordImporter", "newWords") as List<*>).takeLast(2))
    }

    @Test
    fun changedDifficultyIsSavedToTempDb() {
        val words = database()
        tap(words, R.id.activity_word_database_debug_to_temp)
        confirm()
        words.finish()
        val reopened = open(WordDatabaseActivity::class.java)
        reopened.findViewById<EditText>(R.id.activity_word_database_search).setText("Telescope")
        idle()
        val row = reopened.findViewById<RecyclerView>(R.id.activity_word_database_recycler).getChildAt(0)
        row.findViewById<android.view.View>(R.id.itemview_word_database_difficulty_radio_easy).performClick()
        idle()
        // In tempDB the pack's words are a list of maps, unlike the map that the debug pack holds.
        val saved = (field("tempDB/packConfig/en-US/PACK_DEFAULT", "words") as List<*>).filter { (it as Map<*, *>)["word"] == "Telescope" }
        assertEquals(listOf(1L), saved.map { (it as Map<*, *>)["difficulty"] })
    }
}
