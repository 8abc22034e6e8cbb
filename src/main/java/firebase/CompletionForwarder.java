package firebase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Task result callback that ignores the (Void) result and runs its no-argument callback. */
public final class CompletionForwarder extends Lambda implements Function1 {
    public final Function0 callback;

    public CompletionForwarder(Function0 callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
