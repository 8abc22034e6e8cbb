/*
 * Replaces the activity's saved ban words with a mutable copy of the snapshot's banWords list,
 * then calls onFinished so the caller can go on with the loaded list.
 */
package app.callbacks

import com.google.firebase.firestore.DocumentSnapshot
import com.norvovel.palavrasecreta.ui.debug.WordImporterActivity

public class LoadBanWords(
    private val activity: WordImporterActivity,
    private val onFinished: () -> Unit,
) : (DocumentSnapshot) -> Unit {
    override fun invoke(value: DocumentSnapshot) {
        val banWords: ArrayList<String> = value.get("banWords") as ArrayList<String>
        activity.savedBanWords = banWords.toMutableList()
        onFinished()
    }
}
