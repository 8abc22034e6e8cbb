/*
 * Callback for a remote document holding "newWords". It adds those entries to `newWordPairs`,
 * merges them with the stored pairs and removes duplicate words. It then randomly picks a default
 * selection of 500 difficulty-1, 700 difficulty-2 and 300 difficulty-3 words. Each pack is written
 * to Firestore under debug/packConfig/<language code>/<pack id>: PACK_DEFAULT gets that selection
 * and every other pack gets all remaining words.
 */
package com.norvovel.palavrasecreta.ui.debug

import app.util.AppUtils
import com.google.firebase.firestore.FirebaseFirestore
import com.norvovel.palavrasecreta.models.Word
import com.norvovel.palavrasecreta.models.WordPack
import kotlin.jvm.internal.Lambda
import com.google.firebase.firestore.DocumentSnapshot as RemoteDocument
import app.logging.Logger

class WordPackSeeder(
    val newWordPairs: MutableList<Pair<String, Int>>,
    val storedWordPairs: List<Pair<String, Int>>,
    val wordPacks: List<WordPack>,
    val firestore: FirebaseFirestore,
    val activity: DebugActivity,
) : Lambda<Unit>(1), (RemoteDocument) -> Unit {

    override fun invoke(
        document: RemoteDocument,
    ) {
        // Each entry must be a map with a String "word" and a Long "difficulty"; any other shape
        // makes the casts throw.
        for (newWord in document.get("newWords") as ArrayList<HashMap<String, Any>>) {
            val word = newWord["word"] as String
            val difficultyLevel = (newWord["difficulty"] as Long).toInt()
            newWordPairs.add(Pair(word, difficultyLevel))
        }
        val allStoredWordPairs = storedWordPairs + newWordPairs
        // distinctBy keeps the first pair for each word, so a stored difficulty wins over a new
        // one for the same word.
        val vocabulary = allStoredWordPairs
            .distinctBy { it.first }

        // subList(0, 500) needs at least 500 difficulty-1 words, or it throws
        // IndexOutOfBoundsException; the 700 and 300 picks below have the same requirement.
        val easyPairs = vocabulary
            .filter { it.second == 1 }
            .shuffled()
            .subList(0, 500)
        val easyAndMediumPairs = vocabulary
            .filter { it.second == 2 }
            .shuffled()
            .subList(0, 700)
            .plus(easyPairs)
        // The default pack holds 1500 words, ordered with difficulty 3 first, then 2, then 1.
        val defaultPackPairs = vocabulary
            .filter { it.second == 3 }
            .shuffled()
            .subList(0, 300)
            .plus(easyAndMediumPairs)

        // every word that was not picked for the default pack
        val otherVocabulary = vocabulary - defaultPackPairs
        Logger.instance.debug("onCreate: ")
        wordPacks.forEach { wordPack ->
            // Create a map to store packSelection data
            val packSelection = HashMap<String, Word>()
            if (wordPack.id == "PACK_DEFAULT") {
                // Keys WORD0, WORD1 and so on follow the list order, so WORD0 to WORD299 are
                // difficulty-3 words.
                defaultPackPairs.forEachIndexed { index, pair ->
                    packSelection["WORD${index}"] =
                        Word("WORD${index}", pair.first, pair.second)
                }
            } else otherVocabulary.forEachIndexed { index, pair ->
                packSelection["WORD${index}"] =
                    Word("WORD${index}", pair.first, pair.second)
            }
            Logger.instance.debug("onCreate: ")
            // set replaces the whole pack document; lastUpdate is the current time in epoch
            // milliseconds.
            firestore.collection("debug")
                .document("packConfig")
                .collection(AppUtils.getCurrentLanguage(activity).code)
                .document(wordPack.id).set(
                    hashMapOf(
                        "name" to wordPack.name,
                        "lastUpdate" to System.currentTimeMillis(),
                        "words" to packSelection,
                    )
                )
        }
    }
}
