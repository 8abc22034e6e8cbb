/*
 * Checks the rules behind the debug tools without Firestore round trips: the importer's parser is
 * fed text directly, its lists are set by hand, and the word database's adapter is given packs in
 * place of loaded ones. The importer helper waits until the downloaded list has queued a word or
 * an error toast has appeared, so a test can read the queue or the error right after. The undo
 * test follows the pending lists through deny, classify and last, and the filter test toggles
 * check boxes and reads the adapter's filtered words.
 */
package com.norvovel.palavrasecreta.ui.debug

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.firestore.FirebaseFirestore
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.models.Word
import com.norvovel.palavrasecreta.models.WordPack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import wordlist.WordListServer

/** The rules the debug tools rest on: the importer's word-list parser and duplicate check, the word database's filters. */
@RunWith(RobolectricTestRunner::class)
class WordImportRulesTest {
    @Before
    fun setUp() {
        System.setProperty("kotlinx.coroutines.main.delay", "true")
        FirebaseFirestore.resetForTest()
        WordListServer.install()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The word list downloads on a thread of its own.
    private fun importer() = Robolectric.buildActivity(WordImporterActivity::class.java).setup().get().also { importer ->
        for (i in 0 until 500) if (importer.wordQueue.isEmpty() && ShadowToast.getLatestToast() == null) Thread.sleep(20).also { idle() }
    }

    @Test
    fun parserQueuesNewWordsByFrequencyAndTheFieldFlagsKnownOnes() {
        val importer = importer()
        // Replacing these lists before parsing makes the outcome depend only on the words set
        // here, not on what the download brought.
        importer.knownWords = mutableListOf("Mesa", "Livros")
        importer.savedBanWords = mutableListOf("banido")
        importer.savedWords.clear()
        importer.savedWords.add(Pair("Gato", 2))

        // Worked trace: "casa Casa, CASA" merge into Casa with count 3 despite case and the comma,
        // and "amor-perfeito" splits at the hyphen so both amors give Amor 2; the count-1 words
        // come out in the reverse of their order in the text.
        WordFrequencyParser(importer).invoke("casa Casa, CASA cavalo cavalos gata falando lindamente 3d x ok " +
            "amor-perfeito paralelepipedo computador Banido livro mesa amor sol")
        // Dropped: banned, known and saved words, plurals and gender forms of words present, verb
        // forms, words under 3 or over 10 letters or with digits.
        assertEquals(listOf("Casa" to 3, "Amor" to 2, "Sol" to 1, "Computador" to 1, "Perfeito" to 1, "Cavalo" to 1), importer.wordQueue)

        val similar = importer.findViewById<TextView>(R.id.activity_importer_similar)
        // "Mesas" is matched to the known word "Mesa", while "Gato", already saved, gets the
        // repeated-word warning instead.
        importer.findViewById<EditText>(R.id.activity_importer_word).setText("Mesas")
        assertEquals("Mesa", similar.text.toString())
        importer.findViewById<EditText>(R.id.activity_importer_word).setText("Gato")
        assertEquals("PALAVRA REPETIDA!!!!", similar.text.toString())
    }

    @Test
    fun failedDownloadShowsTheError() {
        // Points the word list at a file that does not exist, and the finally block clears it so
        // later tests get the default list.
        System.setProperty("wordlist.file", "/nonexistent/newwords.txt")
        try {
            val importer = importer()
            assertTrue(importer.wordQueue.isEmpty())
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("ERRO: /nonexistent/newwords.txt"))
            // With no word queued, a digit key and the skip button do nothing.
            val skipped = importer.skippedWords.toList()
            // Digit keys classify the queued word, so with an empty queue this key, like the skip
            // tap, must leave the skipped list unchanged.
            importer.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_1))
            importer.findViewById<View>(R.id.activity_importer_skip).performClick()
            assertEquals(skipped, importer.skippedWords)
        } finally {
            System.clearProperty("wordlist.file")
        }
    }

    @Test
    fun undoLiftsTheBanOfTheQueuedWordThatAnEditReplaced() {
        val importer = importer()
        val field = importer.findViewById<EditText>(R.id.activity_importer_word)
        // Clicks run their listeners at once here, so the checks that follow need no idle.
        fun tap(id: Int) = importer.findViewById<View>(id).performClick()
        val queued = importer.wordQueue[0].first
        // Edited into a known word and denied: the queued word is banned.
        field.setText(importer.knownWords[0])
        tap(R.id.activity_importer_deny)
        // The ban list stores the queued word in lower case, not the edited text.
        assertEquals(listOf(queued.lowercase()), importer.pendingBanWords)
        tap(R.id.activity_importer_last)
        assertEquals(emptyList<String>(), importer.pendingBanWords)
        // Edited and classified: the new form is kept and the queued word banned, both until undo.
        field.setText("Lanterna")
        tap(R.id.activity_importer_dif2)
        // The classified word is held in pendingUndo with difficulty 2, next to the ban of the
        // word it replaced.
        assertEquals(listOf("Lanterna" to 2) to listOf(queued.lowercase()), importer.pendingUndo to importer.pendingBanWords)
        tap(R.id.activity_importer_last)
        assertEquals(emptyList<Pair<String, Int>>() to emptyList<String>(), importer.pendingUndo to importer.pendingBanWords)
    }

    @Test
    fun databaseFiltersShowCheckedDifficultiesAndPacks() {
        // Typing before the packs have loaded filters nothing yet.
        val controller = Robolectric.buildActivity(WordDatabaseActivity::class.java).create()
        controller.get().findViewById<EditText>(R.id.activity_word_database_search).setText("Casa")
        val database = controller.start().resume().visible().get()
        idle()
        fun pack(id: String, vararg words: Pair<String, Int>) = WordPack(id, id, HashMap(words.associate { it.first to Word(it.first, it.first, it.second) }))
        // Setting the packs directly replaces whatever loaded; PACK_ADS's Rede is absent from
        // every result.
        database.adapter.packs = listOf(pack("PACK_DEFAULT", "Casa" to 1, "Barco" to 2, "Farol" to 3, "Nada" to 0),
            pack("PACK_PREMIUM", "Mar" to 1), pack("PACK_TEMP", "Sol" to 2), pack("PACK_ADS", "Rede" to 1))
        // Each filtered entry is an app.model.Pair whose second value is the Word.
        fun shown() = database.adapter.getFilteredWords().map { ((it as app.model.Pair<*, *>).second as Word).word }.toSet()
        fun toggle(id: Int) = database.findViewById<CheckBox>(id).toggle()

        assertEquals(setOf("Casa", "Barco", "Farol", "Nada", "Mar", "Sol"), shown())
        toggle(R.id.activity_word_database_filter_dif1)
        // Unchecking difficulty 1 hides Casa and Mar.
        assertEquals(setOf("Barco", "Farol", "Nada", "Sol"), shown())
        toggle(R.id.activity_word_database_filter_dif2)
        toggle(R.id.activity_word_database_filter_dif3)
        // A word without a difficulty always shows.
        assertEquals(setOf("Nada"), shown())
        // Turns all three difficulties back on and the default pack off, leaving the premium and
        // temp words.
        listOf(R.id.activity_word_database_filter_dif1, R.id.activity_word_database_filter_dif2, R.id.activity_word_database_filter_dif3,
            R.id.activity_word_database_filter_default).forEach { toggle(it) }
        assertEquals(setOf("Mar", "Sol"), shown())
        toggle(R.id.activity_word_database_filter_premium)
        assertEquals(setOf("Sol"), shown())
        toggle(R.id.activity_word_database_filter_temp)
        toggle(R.id.activity_word_database_filter_default)
        // The search matches case-insensitively inside a word: "AR" finds Barco and Farol in the
        // default pack but not Casa or Nada.
        database.findViewById<EditText>(R.id.activity_word_database_search).setText("AR")
        assertEquals(setOf("Barco", "Farol"), shown())
    }
}
