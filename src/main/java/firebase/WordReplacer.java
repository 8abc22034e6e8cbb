package firebase;

import com.norvovel.palavrasecreta.models.Word;

import app.firebase.WordUploadLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Second step of a word edit, run once the old word is removed: adds the edited word to the
 * document's "words" array (the work of WordUploadLambda), then onSaved or onFailed.
 */
public final class WordReplacer extends Lambda implements Function1 {
    public final WordUploadLambda upload;

    public WordReplacer(com.google.firebase.firestore.a_2 document, Word word, Function0 onSaved, Function1 onFailed) {
        super(1);
        this.upload = new WordUploadLambda(document, word, onSaved, onFailed);
    }

    @Override
    public final Object invoke(Object result) {
        return upload.invoke(result);
    }
}
