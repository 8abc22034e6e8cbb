/*
 * Runs a word triage screen. The head of wordQueue is shown in an editable field, next to similar
 * pack words and already saved words. The user rates it difficulty 1–3 or bans it with the buttons
 * or the 0–3 keys. Each action moves the word into newWordPairs or pendingBanWords, pushes it onto
 * undoHistory and drops the queue head, then refreshes the suggestions and the status in that
 * order. Editing the field sets pendingWord, which replaces the queued word when classified. A
 * 30-second timer appends the pending lists to one Firestore document and, once committed, moves
 * them into savedWords and savedBanWords.
 */
package com.norvovel.palavrasecreta.ui.debug

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import app.firebase.WordPackRepository
import app.callbacks.WordImporterLoadAction
import app.logging.Logger
import app.ui.MainActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.models.PackConfig
import com.norvovel.palavrasecreta.models.Word
import com.norvovel.palavrasecreta.models.WordPack
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Holds all triage state in plain lists touched only from the main thread: lifecycle callbacks,
 * click and key handlers, Firestore listeners and timer ticks.
 */
class WordImporterActivity : MainActivity() {
    /**
     * Set when the packs load; updateStatus needs it non-null, since its first count uses !!.
     */
    @JvmField var wordPacks: List<WordPack>? = null
    /**
     * Text the user typed over the queue head; null while the field still shows the queued word.
     * It replaces the queued word in both actions unless isDuplicate is set.
     */
    private var pendingWord: String? = null
    /**
     * Set by updateSuggestions when the closest candidate equals the current word exactly; it
     * makes classify and deny act on the queued word instead.
     */
    private var isDuplicate: Boolean = false

    /**
     * The single document holding the banWords and newWords arrays that onCreate reads and the
     * timer appends to.
     */
    @JvmField val wordImporterDoc = FirebaseFirestore.getInstance().collection("wordImporter").document("wordImporter")
    /**
     * Words awaiting triage; the head is the word on screen, and every action removes or reinserts
     * at index 0.
     */
    @JvmField var wordQueue: MutableList<Pair<String, Int>> = arrayListOf()
    /**
     * Bans already stored in Firestore: loaded in onCreate and extended after each committed
     * batch; here they are only counted in the status.
     */
    var savedBanWords: MutableList<String> = arrayListOf()
    /**
     * Words of the loaded packs, matched against the current word for suggestions and duplicates.
     */
    @JvmField var knownWords: MutableList<String> = mutableListOf()
    /**
     * Classified words already committed by the timer; still offered as suggestions and counted as
     * tempWords.
     */
    val savedWords = arrayListOf<Pair<String, Int>>()
    /**
     * Bans not yet committed, stored lowercased so undo can remove them by the lowercased word.
     */
    @JvmField val pendingBanWords = arrayListOf<String>()
    /**
     * Classified words not yet committed, each paired with its difficulty.
     */
    private val newWordPairs = arrayListOf<Pair<String, Int>>()
    /** The words classified but not yet saved, under the name the Java undo handler reads. */
    @JvmField val pendingUndo = newWordPairs
    /**
     * Words noted by the skip button; listed in the status and never written to Firestore.
     */
    @JvmField val skippedWords = arrayListOf<String>()
    /**
     * Actions newest first; the second value is the difficulty, or -1 for a ban.
     */
    @JvmField val undoHistory = arrayListOf<Pair<String, Int>>()
    /** The queued word that each edited, classified word replaced; undo lifts its ban. */
    private val editedOriginals = hashMapOf<String, String>()

    // Similarity in [0, 1] derived from the Levenshtein distance between two words
    companion object SimilarityCalculator {
        // Computes (longer length − edit distance) / longer length, where dp[i][j] is the edit
        // distance between the first i chars of s1 and the first j of s2. Example: "casa" and
        // "caso" differ by one substitution, so (4 − 1) / 4 = 0.75. A null argument throws
        // IllegalArgumentException.
        fun similarity(s1: String?, s2: String?): Double {
            require(s1 != null && s2 != null) { "Strings should not be null" }
            val maxDistance = maxOf(s1.length, s2.length)
            return if (maxDistance > 0) {
                val dp = Array(s1.length + 1) { IntArray(s2.length + 1) }
                // Row and column zero: turning a prefix into the empty string costs one edit per
                // character.
                for (i in 1..s1.length) dp[i][0] = i
                for (j in 1..s2.length) dp[0][j] = j
                for (i in 1..s1.length) {
                    for (j in 1..s2.length) {
                        val substitutionCost = if (s1[i - 1] == s2[j - 1]) 0 else 1
                        dp[i][j] = minOf(
                            dp[i - 1][j] + 1,         // deletion
                            dp[i][j - 1] + 1,         // insertion
                            dp[i - 1][j - 1] + substitutionCost // substitution
                        )
                    }
                }
                (maxDistance * 1.0 - dp[s1.length][s2.length]) / maxDistance * 1.0
            } else {
                // Both strings empty count as identical, which also avoids dividing by zero.
                1.0
            }
        }
    }

    /**
     * Orders words by ascending similarity to target, so callers reverse the result to get the
     * closest first; each comparison recomputes both distances.
     */
    class SimilarityComparator(private val target: String) : Comparator<String> {
        override fun compare(word1: String, word2: String): Int {
            val sim1 = SimilarityCalculator.similarity(target, word1)
            val sim2 = SimilarityCalculator.similarity(target, word2)
            return compareValues(sim1, sim2)
        }
    }

    /**
     * Requests PACK_DEFAULT and PACK_PREMIUM, passing the results to a WordImporterLoadAction
     * built with the import handlers and failures to showError. onCreate calls it only after
     * banWords has been read.
     */
    private fun loadWordPacks() {
        // Stores the packs, adds every pack word to knownWords, then refreshes the suggestions and
        // the status.
        val onPacksLoaded = { packs: List<WordPack> ->
            this@WordImporterActivity.wordPacks = packs
            val allWords = packs.flatMap { it.wordListAsList() }
            knownWords.addAll(allWords.map { it.word })

            updateSuggestions()
            updateStatus()
        }
        val onPacksError = { exception: Exception ->
            showError(exception)
        }
        WordPackRepository.fetchWordPacks(
            this,
            listOf(
                PackConfig("PACK_DEFAULT", "", 0),
                PackConfig("PACK_PREMIUM", "", 0)
            ),
            WordImporterLoadAction(this, ImportSuccessHandler(this), ImportErrorHandler(this)) as (List<WordPack>) -> Unit,
            onPacksError)
    }

    /**
     * Takes the edited text, or else the queue head, as the current word and rebuilds the field,
     * the similar-words line and the button states from it. Candidates are saved and pack words
     * scoring above 0.7, closest first. With no current word it shows a placeholder, disables the
     * four action buttons and shows a toast.
     */
    fun updateSuggestions() {
        val current = pendingWord ?: wordQueue.firstOrNull()?.first
        if (current != null) {
            val similar = (savedWords.map { it.first } + knownWords).filter {
                    SimilarityCalculator.similarity(current, it) > 0.7
                }.sortedWith(SimilarityComparator(current)).reversed()

            // Rewrites the field only when it differs, since setText fires the text watcher again
            // and moves the caret while the user is typing.
            if (findViewById<AppCompatEditText>(R.id.activity_importer_word).text.toString() != (pendingWord ?: current))
                findViewById<AppCompatEditText>(R.id.activity_importer_word).setText(pendingWord ?: current)
            findViewById<AppCompatEditText>(R.id.activity_importer_word).isEnabled = true
            findViewById<AppCompatTextView>(R.id.activity_importer_similar).let { similarTextView ->
                if (similar.isNotEmpty() && similar.first() == (pendingWord ?: current)) {
                    // Only an identical string scores 1.0, and the match is case-sensitive: "Casa"
                    // against a known "casa" scores 0.75 and is listed, not flagged.
                    isDuplicate = true
                    similarTextView.text = "PALAVRA REPETIDA!!!!"
                    similarTextView.setTextColor(Color.RED)
                } else {
                    isDuplicate = false
                    similarTextView.text = similar.joinToString(" / ")
                    similarTextView.setTextColor(Color.BLACK)
                }
            }

            findViewById<FloatingActionButton>(R.id.activity_importer_dif1).isEnabled = true
            findViewById<FloatingActionButton>(R.id.activity_importer_dif2).isEnabled = true
            findViewById<FloatingActionButton>(R.id.activity_importer_dif3).isEnabled = true
            findViewById<FloatingActionButton>(R.id.activity_importer_deny).isEnabled = true
        } else {
            isDuplicate = false
            // The text watcher ignores this placeholder, so it never becomes pendingWord.
            findViewById<AppCompatEditText>(R.id.activity_importer_word).setText("Nenhuma palavra disponível")
            findViewById<AppCompatTextView>(R.id.activity_importer_similar).text = ""
            findViewById<AppCompatEditText>(R.id.activity_importer_word).isEnabled = true
            findViewById<FloatingActionButton>(R.id.activity_importer_dif1).isEnabled = false
            findViewById<FloatingActionButton>(R.id.activity_importer_dif2).isEnabled = false
            findViewById<FloatingActionButton>(R.id.activity_importer_dif3).isEnabled = false
            findViewById<FloatingActionButton>(R.id.activity_importer_deny).isEnabled = false
            Toast.makeText(applicationContext, "Nenhuma palavra disponível", Toast.LENGTH_LONG).show()
        }
    }

    fun showError(e: Exception) {
        Logger.error(e, "error: $e")
        Toast.makeText(applicationContext, "ERRO: " + e.message, Toast.LENGTH_LONG).show()
    }

    /**
     * Bans the edited text, or the queued word when it was flagged as a duplicate. Needs a
     * non-empty queue, since removeAt(0) throws otherwise; updateSuggestions disables the buttons
     * that call it when no word is left.
     */
    private fun denyWord(wordPair: Pair<String, Int>) {
        val finalWord = if (isDuplicate) wordPair.first else pendingWord ?: wordPair.first
        pendingBanWords.add(finalWord.lowercase())
        hideKeyboard(currentFocus ?: View(this))
        // Kept in its original case so undo can put it back as typed.
        undoHistory.add(0, Pair(finalWord, -1))
        // Cleared before the refresh so updateSuggestions reads the next queue head.
        pendingWord = null
        wordQueue.removeAt(0)
        updateSuggestions()
        updateStatus()
    }

    /**
     * A duplicate bans the queued word and is recorded in history as a ban. Otherwise the edited
     * text, or the queued word, is added with the difficulty. When the text was edited, the queued
     * spelling is also banned and remembered in editedOriginals. Example: head "Cassa" edited to
     * "casa" and rated 2 bans "cassa" and adds ("casa", 2).
     */
    private fun classifyWord(wordPair: Pair<String, Int>, difficulty: Int) {
        if (isDuplicate) {
            pendingBanWords.add(wordPair.first.lowercase())
            undoHistory.add(0, Pair(wordPair.first, -1))
        } else {
            if (pendingWord != null && pendingWord != wordPair.first) {
                pendingBanWords.add(wordPair.first.lowercase())
                editedOriginals[pendingWord!!] = wordPair.first
            }
            newWordPairs.add(Pair(pendingWord ?: wordPair.first, difficulty))
            undoHistory.add(0, Pair(pendingWord ?: wordPair.first, difficulty))
        }
        hideKeyboard(currentFocus ?: View(this))
        findViewById<AppCompatEditText>(R.id.activity_importer_word).clearFocus()
        pendingWord = null
        wordQueue.removeAt(0)
        updateSuggestions()
        updateStatus()
    }

    /**
     * Rebuilds the whole status: pack counts for difficulties 1/2/3 and their total, skipped
     * words, all bans, pending plus saved words by difficulty, the sum of both as the new total,
     * and the queue size. Example: packs 10/5/2 = 17 plus temp words 1/0/1 = 2 gives Novo Total:
     * 11/5/3 = 19.
     */
    fun updateStatus() {
        val status = findViewById<AppCompatTextView>(R.id.activity_importer_status)
        status.text =
            "Total: ${wordPacks!!.run { flatMap { it.wordListAsList() } }.count { it.difficulty == 1 }}" +
                    "/${wordPacks?.flatMap { it.wordListAsList() }?.count { it.difficulty == 2 } }" +
                    "/${wordPacks?.flatMap { it.wordListAsList() }?.count { it.difficulty == 3 } }" +
                    " = ${wordPacks?.flatMap { it.wordListAsList() }?.size}\n" +
                (skippedWords.joinToString("\n")) +
                "\nbanWords: ${pendingBanWords.size + savedBanWords.size}" +
                "\ntempWords: ${(newWordPairs + savedWords).count { it.second == 1 }}" +
                "/${(newWordPairs + savedWords).count { it.second == 2 }}" +
                "/${(newWordPairs + savedWords).count { it.second == 3 }}" +
                " = ${(newWordPairs + savedWords).size}\n" +
                "Novo Total: ${wordPacks?.flatMap { it.wordListAsList() }
                    ?.count { it.difficulty == 1 }?.plus((newWordPairs + savedWords).count { it.second == 1 })
                }/${wordPacks?.flatMap { it.wordListAsList() }
                    ?.count { it.difficulty == 2 }?.plus((newWordPairs + savedWords).count { it.second == 2 })
                }/${wordPacks?.flatMap { it.wordListAsList() }
                    ?.count { it.difficulty == 3 }?.plus((newWordPairs + savedWords).count { it.second == 3 })
                } = ${wordPacks?.flatMap { it.wordListAsList() }?.size?.plus((newWordPairs + savedWords).size)
            }\n" +
                "remaining: ${wordQueue.size}"
        // The last button shows the newest action, such as "casa (2)" or "casa (removida)" for a
        // ban; with no history it keeps its previous label.
        if (undoHistory.isNotEmpty()) {
            val lastUndo = undoHistory.first()
            findViewById<MaterialButton>(R.id.activity_importer_last).text =
                "${lastUndo.first} (${if (lastUndo.second == -1) "removida" else lastUndo.second})"
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        Logger.debug("dispatchKeyEvent: ${event?.keyCode}")
        // Acting only on ACTION_UP fires once per key press, even when key-down repeats. With an
        // empty queue there is no word to act on.
        if (event?.action == KeyEvent.ACTION_UP && wordQueue.isNotEmpty())
            when (event.keyCode) {
                KeyEvent.KEYCODE_0 -> denyWord(wordQueue.first())
                KeyEvent.KEYCODE_1 -> classifyWord(wordQueue.first(), 1)
                KeyEvent.KEYCODE_2 -> classifyWord(wordQueue.first(), 2)
                KeyEvent.KEYCODE_3 -> classifyWord(wordQueue.first(), 3)
            }

        // Returned for every key, handled or not, so normal dispatch continues after any action.
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_importer)

        // Pack loading starts only from the success listener, so the saved bans are read first; if
        // the read fails, the packs are never loaded.
        wordImporterDoc.get().run {
            addOnSuccessListener { snapshot ->
                @Suppress("UNCHECKED_CAST")
                (snapshot.get("banWords") as? List<String>)?.let { savedBanWords.addAll(it) }
                loadWordPacks()
            }
            addOnFailureListener { showError(it) }
        }

        findViewById<AppCompatEditText>(R.id.activity_importer_word).let { editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Turns user edits into pendingWord and refreshes the suggestions. Text equal to
                // the expected word, such as the rewrite done by updateSuggestions, and the
                // placeholder are ignored, and nothing happens with an empty queue.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    wordQueue.firstOrNull()?.let { wordPair ->
                        Logger.debug("doOnTextChanged: $s ${wordPair.first}")
                        val inputWord = s.toString()
                        val expectedWord = pendingWord ?: wordPair.first
                        if (expectedWord != inputWord)
                            if (inputWord != "Nenhuma palavra disponível") {
                                pendingWord = inputWord
                                updateSuggestions()
                            }
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }

        findViewById<FloatingActionButton>(R.id.activity_importer_dif1)
            .setOnClickListener { classifyWord(wordQueue.first(), 1) }
        findViewById<FloatingActionButton>(R.id.activity_importer_dif2)
            .setOnClickListener { classifyWord(wordQueue.first(), 2) }
        findViewById<FloatingActionButton>(R.id.activity_importer_dif3)
            .setOnClickListener { classifyWord(wordQueue.first(), 3) }
        findViewById<FloatingActionButton>(R.id.activity_importer_deny)
            .setOnClickListener { denyWord(wordQueue.first()) }
        // Notes the word on screen in skippedWords; the queue and history are left as they are, so
        // the word stays current.
        findViewById<MaterialButton>(R.id.activity_importer_skip)
            .setOnClickListener { wordQueue.firstOrNull()?.let { skippedWords.add(pendingWord ?: it.first) } }
        findViewById<MaterialButton>(R.id.activity_importer_last)
            .setOnClickListener {
                // Undoes the newest action: a ban is lifted, or a classification is dropped from
                // the pending words together with the ban on the spelling it replaced. The word
                // returns to the queue head as typed, with its difficulty or -1 as the second
                // value. Only pending lists are rolled back; entries the timer already committed
                // stay saved.
                if (undoHistory.isNotEmpty()) {
                    val lastWord = undoHistory.removeFirst()
                    if (lastWord.second == -1) {
                        pendingBanWords.remove(lastWord.first.lowercase())
                    } else {
                        newWordPairs.remove(lastWord)
                        editedOriginals.remove(lastWord.first)?.let { pendingBanWords.remove(it.lowercase()) }
                    }
                    wordQueue.add(0, lastWord)
                    pendingWord = lastWord.first
                    updateSuggestions()
                    updateStatus()
                }
            }

        // Every 30 seconds, pending words are written to Firestore in one batch
        val timer = flow {
            while (true) {
                // 30 s between batches, so the first write happens 30 s after onCreate.
                delay(30000L)
                emit("")
            }
        }.onEach {
            // These snapshots are the only entries moved to the saved lists on success; words
            // handled while the commit runs stay pending for the next tick.
            val packWord = newWordPairs.toList()
            val banWords = pendingBanWords.toList()
            if (packWord.isNotEmpty() || banWords.isNotEmpty()) {
                Logger.debug("timer: saveProcessStart")
                val batch = FirebaseFirestore.getInstance().batch()
                if (packWord.isNotEmpty()) {
                    val words = packWord.map { Word("tempID", it.first, it.second) }
                    // arrayUnion appends only elements not already in the array, so a batch that
                    // is sent again adds no duplicates.
                    batch.update(wordImporterDoc, mapOf("newWords" to FieldValue.arrayUnion(*words.toTypedArray())))
                    Logger.debug("timer: added newWords to queue: ${packWord.joinToString(" / ")}")
                }
                if (banWords.isNotEmpty()) {
                    batch.update(wordImporterDoc, mapOf("banWords" to FieldValue.arrayUnion(*banWords.toTypedArray())))
                    Logger.debug("timer: added banWords to queue: ${banWords.joinToString(" / ")}")
                }
                // Both updates commit together or not at all; on failure nothing moves, and the
                // same entries go out again on the next tick.
                batch.commit().run {
                    addOnSuccessListener {
                        savedBanWords.addAll(banWords)
                        savedWords.addAll(packWord)
                        pendingBanWords.removeAll(banWords)
                        newWordPairs.removeAll(packWord)
                        Logger.debug("timer: Done")
                        updateStatus()
                    }
                    addOnFailureListener { showError(it) }
                }
            }
        }
        // Ends with the activity; the ticks run on the main thread, as the word actions do.
        timer.launchIn(lifecycleScope).start()
    }

    /** classifyWord and denyWord under the names the Java click handlers call. */
    fun classify(wordPair: Pair<String, Int>, difficulty: Int) = classifyWord(wordPair, difficulty)

    fun deny(wordPair: Pair<String, Int>) = denyWord(wordPair)

    /** Looks a view up by id, under the name the Java handlers call. */
    fun findCachedView(id: Int): View = findViewById<View>(id)

    /**
     * Asks the input method to close the keyboard for the view's window; deny and classify pass
     * the focused view, or a new unattached View when nothing has focus.
     */
    fun hideKeyboard(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Only logs; the timer ends when lifecycleScope is cancelled at destruction, not here.
     */
    override fun onStop() {
        super.onStop()
        Logger.debug("onStop: ")
    }
}
