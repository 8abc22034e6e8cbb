/*
 * Turns pasted text into a frequency-ranked queue of new candidate words on the importer activity.
 * The text is split into capitalized tokens and held in a shared Ref. It is then pruned by the ban
 * list, by ValidWordFilter, by forbidden words (saved, banned and known), and by several
 * predicates, two of which read that same Ref. The surviving words are counted and stored in
 * `wordQueue`, and the activity then refreshes its suggestions and status.
 */
package com.norvovel.palavrasecreta.ui.debug

import app.callbacks.ConjugatedSuffixPredicate
import app.callbacks.DigitOrHyphenPredicate
import app.callbacks.GenderVariantPredicate
import app.callbacks.PairSecondComparator
import app.callbacks.PluralFormExistsPredicate
import app.callbacks.PluralWordPredicate
import app.callbacks.ValidWordFilter
import java.util.Collections
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
* Takes text input to count word occurrences
* Splits, trims and filters it to consistent list of words
* And count frequency of each word
*/
class WordFrequencyParser(
    private val activity: WordImporterActivity,
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(text: String) {
        // shared with the predicates below, which read the current word list
        val allWords = Ref.ObjectRef<MutableList<String>>()
        // Newlines become spaces, then runs of punctuation and whitespace split the text; for
        // example "olá, mundo!\nsol" gives Olá, Mundo, Sol.
        allWords.element =
            text.newlinesToSpaces()
                .split("[\\p{Punct}\\s]+".toRegex())
                .map { it.replaceFirstChar { c -> c.titlecase() } }
                .toMutableList()

        // Keeps the unfiltered token list, because allWords.element is reassigned below.
        val foundWords = allWords.element
        val knownWords = activity.knownWords
        val savedWordTexts = activity.savedWords.map { it.first }
        val knownAll = savedWordTexts + knownWords
        // Forbidden words are the saved ban words plus the saved word texts plus the known words.
        val forbiddenWords = activity.savedBanWords + knownAll

        // The lowercase token is compared with savedBanWords by equality, so only lowercase ban
        // entries match here.
        allWords.element = foundWords
            .filter { it.lowercase() !in activity.savedBanWords }
            .toMutableList()
        allWords.element.removeAll(ValidWordFilter.INSTANCE as (String) -> Boolean)

        // Gives each token an uppercase first letter and lowercase rest ("mUNDO" becomes "Mundo");
        // the removeAll below matches by exact equality, so only forbidden entries in this form
        // are dropped.
        allWords.element = allWords.element
            .map { s ->
                (s.substring(0, 1).uppercase(Locale.ROOT) + s.substring(1).lowercase(Locale.ROOT)).trim()
            }
            .toMutableList()

        allWords.element.removeAll(forbiddenWords)
        // These predicates receive the Ref itself, so they read whatever list allWords.element
        // holds when they run.
        allWords.element.removeAll(PluralWordPredicate(ArrayList(forbiddenWords), allWords) as (String) -> Boolean)
        allWords.element.removeAll(PluralFormExistsPredicate(ArrayList(forbiddenWords), allWords) as (String) -> Boolean)
        allWords.element.removeAll(GenderVariantPredicate(ArrayList(forbiddenWords)) as (String) -> Boolean)
        allWords.element.removeAll(ConjugatedSuffixPredicate.INSTANCE as (String) -> Boolean)
        allWords.element.removeAll(DigitOrHyphenPredicate.INSTANCE as (String) -> Boolean)

        // sortedBy frequency
        activity.wordQueue = allWords.element.distinct()
            .map { word -> Pair(word, Collections.frequency(allWords.element, word)) }
            .sortedWith(PairSecondComparator())
            .reversed()
            .toMutableList()
        // Called only after wordQueue has been replaced, so both refreshes see the new queue.
        activity.updateSuggestions()
        activity.updateStatus()
    }

    private fun String.newlinesToSpaces(): String {
        return replace("\n", " ")
    }
}
