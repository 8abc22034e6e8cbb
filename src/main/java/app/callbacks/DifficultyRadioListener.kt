/*
 * Turns the checked radio button into difficulty 1, 2 or 3 for the paired word, reports that to
 * the listener, and then stores the value on the word itself.
 */
package app.callbacks

import android.widget.RadioGroup
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.models.Word
import app.model.Pair
import timber.log.Timber

class DifficultyRadioListener(
    private val listener: WordEditListener,
    private val wordPair: Pair<Any?, Word>
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val radiobuttonEasyId = R.id.itemview_word_database_difficulty_radio_easy
        // Ids are tested in turn, and any other checked id, such as the -1 a cleared RadioGroup
        // reports, leaves both the word and the listener untouched.
        if (checkedId == radiobuttonEasyId) {
            Timber.d("setup: EASY")
            // The listener gets a copy with the new value while wordPair.second still holds the
            // old one, and the original changes only after the call returns. The pair's first
            // value must be a non-null String or the cast throws.
            val word = wordPair.second.copy(difficulty = 1)
            listener.onWordUpdated(word, wordPair.first as String)
            wordPair.second.difficulty = 1
            return
        }

        val radiobuttonMediumId = R.id.itemview_word_database_difficulty_radio_medium
        if (checkedId == radiobuttonMediumId) {
            Timber.d("setup: MEDIUM")
            val word = wordPair.second.copy(difficulty = 2)
            listener.onWordUpdated(word, wordPair.first as String)
            wordPair.second.difficulty = 2
            return
        }

        val radiobuttonHardId = R.id.itemview_word_database_difficulty_radio_hard
        if (checkedId == radiobuttonHardId) {
            Timber.d("setup: HARD")
            val updated = wordPair.second.copy(difficulty = 3)
            listener.onWordUpdated(updated, wordPair.first as String)
            wordPair.second.difficulty = 3
            return
        }
    }
}
