/*
 * Copies every word pack in a query snapshot into the debug area of Firestore for the current
 * language. invoke first turns each document into a WordPack with its Word map. It then writes
 * each pack to debug/packConfig/<language code>/<pack id>, and set replaces any document already
 * stored under that id.
 */
package app.callbacks

import app.util.AppUtils.Companion.getCurrentLanguage
import timber.log.Timber
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.norvovel.palavrasecreta.models.Word
import com.norvovel.palavrasecreta.models.WordPack
import com.norvovel.palavrasecreta.ui.debug.WordDatabaseActivity

class SaveReleaseToDebug(
    private val firestore: FirebaseFirestore,
    private val activity: WordDatabaseActivity,
) : (QuerySnapshot) -> Unit {
    override fun invoke(snapshot: QuerySnapshot) {
        val packs = mutableListOf<WordPack>()

        for (pack in snapshot) {
            val wordMap = HashMap<String, Word>()
            // Each entry must hold String id and word fields and a Long difficulty, because
            // Firestore returns whole numbers as Long; difficulty is narrowed to Int, and a
            // missing or differently typed field throws.
            for (entry in (pack.data.get("words") as HashMap<String, HashMap<String, Any>>).entries) {
                val id = entry.value.get("id") as String
                val word = entry.value.get("word") as String
                val difficulty = entry.value.get("difficulty") as Long
                wordMap[entry.key] = Word(id, word, difficulty.toInt())
            }
            packs.add(WordPack(pack.id, pack.data.get("name").toString(), wordMap))
        }

        Timber.d("saveReleaseToDebug: ")
        for (pack in packs) {
            firestore.collection("debug")
                .document("packConfig")
                .collection(getCurrentLanguage(activity).code)
                .document(pack.id)
                .set(
                    hashMapOf(
                        "name" to pack.name,
                        "lastUpdate" to pack.lastUpdate,
                        "words" to pack.wordList,
                    )
                )
        }
    }
}
