package app.callbacks

import com.google.firebase.firestore.DocumentSnapshot
import com.norvovel.palavrasecreta.models.WordPack
import com.norvovel.palavrasecreta.ui.debug.WordImporterActivity

public class ImportNewWords(
    private val callback: (List<String>) -> Unit,
    private val packs: List<WordPack>,
    private val activity: WordImporterActivity,
) : (DocumentSnapshot) -> Unit {
    override fun invoke(value: DocumentSnapshot) {
        // Fails the cast if newWords is missing or has another shape.
        val newWords = value.get("newWords") as ArrayList<HashMap<String, Any>>
        // Stores every new word with its difficulty on the activity.
        newWords.map { entry ->
            val word = entry["word"] as String
            // Firestore integers arrive as Long.
            val difficulty: Int = (entry["difficulty"] as Long).toInt()
            // Appends without deduplicating, so repeated calls add the same words again.
            activity.savedWords.add(Pair(word, difficulty))
        }
        // Hands over the words already present in all packs.
        val existingWords = packs.flatMap { it.wordListAsList() }.map { it.word }
        // May contain a word more than once if several packs share it.
        callback(existingWords)
    }
}
