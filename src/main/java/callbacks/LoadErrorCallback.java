package callbacks;

import app.callbacks2.InGameWordsErrorLogger;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Error callback of the word database's pack load: logs it as InGameWordsErrorLogger does. */
public final class LoadErrorCallback extends Lambda implements Function1 {
    public static final LoadErrorCallback INSTANCE = new LoadErrorCallback();

    public LoadErrorCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object exception) {
        return InGameWordsErrorLogger.INSTANCE.invoke(exception);
    }
}
