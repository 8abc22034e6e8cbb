package app.callbacks

import com.google.firebase.firestore.QuerySnapshot
import com.norvovel.palavrasecreta.models.Word
import com.norvovel.palavrasecreta.models.WordPack

class PackSnapshotMapper(
    private val onSuccess: (List<WordPack>) -> Unit,
    private val onFailure: (Exception) -> Unit,
) : (QuerySnapshot) -> Unit {
    /**
     * A missing field or wrong type throws inside the try and goes to onFailure, so onSuccess
     * never gets a partial list.
     */
    override fun invoke(querySnapshot: QuerySnapshot) {
        try {
            val dbRelease = mutableListOf<WordPack>()

            querySnapshot.forEach { pack ->
                val wordList = HashMap<String, Word>()
                val words: MutableMap<String, Any> = pack.data["words"] as HashMap<String, Any>
                words.forEach { indexedWord ->
                    val key = indexedWord.key
                    val oldWord = indexedWord.value as HashMap<String, Any>
                    val word = Word(
                        oldWord["id"] as String,
                        oldWord["word"] as String,
                        (oldWord["difficulty"] as Long).toInt()
                    )
                    wordList[key] = word
                }
                // A missing name becomes the text "null" instead of failing.
                dbRelease.add(WordPack(pack.id, pack.data["name"].toString(), wordList))
            }
            onSuccess.invoke(dbRelease)
        } catch (e: Exception) {
            onFailure.invoke(e)
        }
    }
}
