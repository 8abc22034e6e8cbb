package app.firebase;

import app.function.NoArgFunction;
import app.function.OneArgFunction;
import app.model.Unit;
import app.runtime.Lambda;
import com.norvovel.palavrasecreta.models.Word;
import java.util.Arrays;

/**
 * Captures the Firestore handle, the word and both callbacks; invoking ignores its argument and
 * always returns Unit.INSTANCE.
 */
public final class WordUploadLambda extends Lambda implements OneArgFunction {
    public final com.google.firebase.firestore.a_2 $firestore;
    public final NoArgFunction<Unit> $onSuccess;
    public final OneArgFunction<Exception, Unit> $onFailure;
    public final Word $word;

    @Override
    public final Object invoke(Object obj) {    // invoke
        com.google.firebase.firestore.a_2 firestore = this.$firestore;
        Object[] words = {this.$word};
        f8.j_2.e_2 unused = f8.j_2.a;
        // The single word is wrapped in a one-element list and passed to firestore.d together with
        // the field name "words".
        e5.i_2 handle = firestore.d(new f8.j_2.b_2(Arrays.asList(words)), "words");
        OnSuccessWrapper onSuccessWrapper = new OnSuccessWrapper($onSuccess);
        PacksSeekListener listener = new PacksSeekListener(onSuccessWrapper, 0);
        e5.x_2 task = (e5.x_2) handle;
        // The success listener is attached before the failure callback; each only forwards to the
        // callback given at construction.
        task.d(e5.k_2.a, listener);
        task.o(new DebugErrorCallback($onFailure, 0));
        return Unit.INSTANCE;
    }  // invoke

    public WordUploadLambda(com.google.firebase.firestore.a_2 firestore, Word word, NoArgFunction<Unit> onSuccess, OneArgFunction<Exception, Unit> onFailure) {
        // Arity 1 matches the single-argument invoke.
        super(1);
        this.$firestore = firestore;
        this.$word = word;
        this.$onSuccess = onSuccess;
        this.$onFailure = onFailure;
    }  // <init>
}
