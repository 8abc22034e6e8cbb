/*
 * Takes a Firestore query result of word packs, rebuilds each one as a WordPack with its words,
 * and writes every pack into the tempDB collection tree. All packs are parsed into a list first
 * and then written in a second loop. The activity only supplies the current language for the write
 * path.
 */
package app.callbacks

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.norvovel.palavrasecreta.models.Word
import com.norvovel.palavrasecreta.models.WordPack
import com.norvovel.palavrasecreta.ui.debug.WordDatabaseActivity
import timber.log.Timber
import app.util.AppUtils

class TempDbSaver(
    private val firestore: FirebaseFirestore,
    private val activity: WordDatabaseActivity,
) : (QuerySnapshot) -> Unit {
    /**
     * This parses like PackSnapshotMapper but without a try. A malformed pack throws out of invoke
     * before any write starts.
     */
    override fun invoke(querySnapshot: QuerySnapshot) {
        val parsedPacks = mutableListOf<WordPack>()
        querySnapshot.forEach { pack ->
            val wordList = HashMap<String, Word>()
            // A pack with no words field fails this cast, since null cannot be cast to HashMap.
            val words: MutableMap<String, Any> = pack.data["words"] as HashMap<String, Any>
            words.forEach { entry ->
                val key = entry.key
                val fields = entry.value as HashMap<String, Any>
                // Difficulty arrives as a Long and is narrowed with toInt, so 3L becomes 3.
                val word = Word(
                    fields["id"] as String,
                    fields["word"] as String,
                    (fields["difficulty"] as Long).toInt()
                )
                // Each word stays under its original map key.
                wordList[key] = word
            }
            parsedPacks.add(WordPack(pack.id, pack.data["name"].toString(), wordList))
        }
        Timber.d("saveReleaseToDebug: ")
        // The with block lets collection be called on the held Firestore instance for every pack.
        with(firestore) {
            for (pack in parsedPacks) {
                // One set per pack replaces the document with that id under
                // tempDB/packConfig/<language code>. The write results are not observed.
                collection("tempDB")
                    .document("packConfig")
                    .collection(AppUtils.getCurrentLanguage(activity).code)
                    .document(pack.id)
                    .set(
                        mapOf(
                            "name" to pack.name,
                            "lastUpdate" to pack.lastUpdate,
                            "words" to pack.wordListAsList()
                        )
                    )
            }
        }
    }
}
