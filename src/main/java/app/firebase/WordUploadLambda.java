package app.firebase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import com.norvovel.palavrasecreta.models.Word;
import java.util.Arrays;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

/**
 * Captures the Firestore handle, the word and both callbacks; invoking ignores its argument and
 * always returns Unit.INSTANCE.
 */
public final class WordUploadLambda extends Lambda implements Function1 {
    public final com.google.firebase.firestore.a_2 $firestore;
    public final Function0<Unit> $onSuccess;
    public final Function1<Exception, Unit> $onFailure;
    public final Word $word;

    @Override
    public final Object invoke(Object obj) {    // invoke
        com.google.firebase.firestore.a_2 firestore = this.$firestore;
        Object[] words = {this.$word};
        f8.j_2.e_2 unused = f8.j_2.a;
        // The single word is wrapped in a one-element list and passed to firestore.d together with
        // the field name "words".
        Task handle = firestore.d(new f8.j_2.b_2(Arrays.asList(words)), "words");
        VoidRunnableAdapter onSuccessWrapper = new VoidRunnableAdapter($onSuccess);
        ActivityCallback listener = new ActivityCallback(onSuccessWrapper, 0);
        Task task = handle;
        // The success listener is attached before the failure callback; each only forwards to the
        // callback given at construction.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
        task.addOnFailureListener(new DebugErrorCallback($onFailure, 0));
        return Unit.INSTANCE;
    }  // invoke

    public WordUploadLambda(com.google.firebase.firestore.a_2 firestore, Word word, Function0<Unit> onSuccess, Function1<Exception, Unit> onFailure) {
        // Arity 1 matches the single-argument invoke.
        super(1);
        this.$firestore = firestore;
        this.$word = word;
        this.$onSuccess = onSuccess;
        this.$onFailure = onFailure;
    }  // <init>
}
