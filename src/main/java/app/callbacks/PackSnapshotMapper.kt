/*
 * Converts a Firestore query result into one WordPack per document, with its words keyed as in the
 * document's words map, and passes the whole list to onSuccess or any exception to onFailure.
 */
package app.callbacks

import com.google.firebase.firestore.QuerySnapshot
import com.norvovel.palavrasecreta.models.Word
import com.norvovel.palavrasecreta.models.WordPack

class PackSnapshotMapper(
    private val onSuccess: (List<WordPack>) -> Unit,
    private val onFailure: (Exception) -> Unit,
) : (QuerySnapshot) -> Unit {
    override fun invoke(querySnapshot: QuerySnapshot) {
        try {
            val parsedPacks = mutableListOf<WordPack>()

            querySnapshot.forEach { pack ->
                val wordList = HashMap<String, Word>()
                val words: MutableMap<String, Any> = pack.data["words"] as HashMap<String, Any>
                words.forEach { entry ->
                    val key = entry.key
                    val fields = entry.value as HashMap<String, Any>
                    // Firestore returns whole numbers as Long, hence the cast before toInt; a
                    // missing or wrongly typed field throws, so no partial list is delivered.
                    val word = Word(
                        fields["id"] as String,
                        fields["word"] as String,
                        (fields["difficulty"] as Long).toInt()
                    )
                    wordList[key] = word
                }
                // A missing name becomes the text null here rather than an error.
                parsedPacks.add(WordPack(pack.id, pack.data["name"].toString(), wordList))
            }
            // onSuccess runs inside the try, so an exception it throws also reaches onFailure.
            onSuccess.invoke(parsedPacks)
        } catch (e: Exception) {
            onFailure.invoke(e)
        }
    }
}
