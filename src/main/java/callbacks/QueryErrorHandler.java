package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Error callback of a collection load: passes the exception on to onError. */
public final class QueryErrorHandler extends Lambda implements Function1 {
    public final Function1 onError;

    public QueryErrorHandler(Function1 onError) {
        super(1);
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object exception) {
        onError.invoke(exception);
        return Unit.INSTANCE;
    }
}
