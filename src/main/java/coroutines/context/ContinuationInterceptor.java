package coroutines.context;

import kotlin.coroutines.Continuation;

public interface ContinuationInterceptor extends CoroutineContext.Element {
    Continuation interceptContinuation(Continuation target);

    void releaseInterceptedContinuation(Continuation<?> target);

    final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        /**
         * The one shared key under which a ContinuationInterceptor element is stored and looked up.
         */
        public static final ContinuationInterceptor.Key INSTANCE = new ContinuationInterceptor.Key();
    }
}
