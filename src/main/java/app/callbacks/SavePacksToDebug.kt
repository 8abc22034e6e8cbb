/*
 * Copies each pack document in a query result into debug/packConfig under the current language's
 * code, keeping the source document's id. Each document's words list is turned into a map of Word
 * values, then written with the pack name and a fresh timestamp. One write is started per
 * document, and none is awaited.
 */
package app.callbacks

import app.util.AppUtils.Companion.getCurrentLanguage
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.norvovel.palavrasecreta.models.Word
import com.norvovel.palavrasecreta.ui.debug.WordDatabaseActivity

class SavePacksToDebug(
    private val firestore: FirebaseFirestore,
    private val activity: WordDatabaseActivity,
) : (QuerySnapshot) -> Unit {

    override fun invoke(snapshot: QuerySnapshot) {
        for (documentSnapshot in snapshot) {
            val wordMap: HashMap<String, Word> = HashMap()
            // Here words is a list rather than a map. It is re-keyed by each entry's id, so a
            // repeated id keeps the last entry.
            val words = documentSnapshot.data.get("words") as ArrayList<HashMap<String, Any>>
            for (entry in words) {
                val key: String = entry.get("id") as String
                val id: String = entry.get("id") as String
                val word: String = entry.get("word") as String
                // Firestore returns integers as Long, so a value stored as another numeric type
                // fails this cast.
                val difficulty: Long = entry.get("difficulty") as Long
                wordMap[key] = Word(id, word, difficulty.toInt())
            }
            // The set replaces the whole target document, and lastUpdate records when this copy
            // ran rather than any time stored on the source pack.
            firestore.collection("debug")
                .document("packConfig")
                .collection(getCurrentLanguage(activity).code)
                .document(documentSnapshot.id)
                .set(
                    hashMapOf<String, Any>(
                        "name" to documentSnapshot.data.get("name").toString(),
                        "lastUpdate" to System.currentTimeMillis(),
                        "words" to wordMap,
                    )
                )
        }
    }
}
