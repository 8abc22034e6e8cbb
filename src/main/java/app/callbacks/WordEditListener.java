/*
 * Callback interface that receives an edited Word together with the packId string passed alongside
 * it.
 */
package app.callbacks;

import com.norvovel.palavrasecreta.models.Word;

public interface WordEditListener {
    void onWordUpdated(Word word, String packId);
}
