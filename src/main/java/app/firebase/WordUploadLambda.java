package app.firebase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import com.norvovel.palavrasecreta.models.Word;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

/**
 * Captures the pack document, the word and both callbacks; invoking ignores its argument and
 * always returns Unit.INSTANCE.
 */
public final class WordUploadLambda extends Lambda implements Function1 {
    public final DocumentReference packDocument;
    public final Function0<Unit> onSuccess;
    public final Function1<Exception, Unit> onFailure;
    public final Word word;

    @Override
    public final Object invoke(Object unused) {
        Object[] words = {this.word};
        // The single word is wrapped in a one-element array union of the field "words".
        Task task = this.packDocument.update("words", FieldValue.arrayUnion(words));
        VoidRunnableAdapter onSuccessWrapper = new VoidRunnableAdapter(this.onSuccess);
        ActivityCallback listener = new ActivityCallback(onSuccessWrapper, 0);
        // The success listener is attached before the failure callback; each only forwards to the
        // callback given at construction.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
        task.addOnFailureListener(new DebugErrorCallback(this.onFailure, 0));
        return Unit.INSTANCE;
    }

    public WordUploadLambda(DocumentReference packDocument, Word word, Function0<Unit> onSuccess, Function1<Exception, Unit> onFailure) {
        // Arity 1 matches the single-argument invoke.
        super(1);
        this.packDocument = packDocument;
        this.word = word;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }
}
