/*
 * Folding step that CoroutineContext.DefaultImpls.plus runs for each element of the added context.
 * Any element with the same key is dropped from the accumulated context and the new element is
 * added. Any ContinuationInterceptor element is moved to the outermost CombinedContext. The one
 * shared INSTANCE holds no state.
 */
package coroutines.context;

import kotlin.jvm.internal.Lambda;

import app.function.TwoArgFunction;

import kotlin.jvm.internal.Intrinsics;

public final class ContextPlusFold extends Lambda implements TwoArgFunction {
    public static final ContextPlusFold INSTANCE = new ContextPlusFold();

    public ContextPlusFold() {
        super(2);
    }

    @Override
    public final Object invoke(Object accumulated, Object added) {
        CoroutineContext acc = (CoroutineContext) accumulated;
        CoroutineContext.Element element = (CoroutineContext.Element) added;
        CoroutineContext result = element;
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(result, "element");
        CoroutineContext removed = acc.minusKey(element.getKey());
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        // If removing the key leaves nothing, the element alone is the result, so adding to a
        // context that holds only the same key replaces it.
        if (removed != empty) {
            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key.INSTANCE;
            // the element stored under ContinuationInterceptor's key is kept outermost
            ContinuationInterceptor interceptor = removed.get(interceptorKey);
            if (interceptor == null) {
                result = new CombinedContext(element, removed);
            } else {
                CoroutineContext rest = removed.minusKey(interceptorKey);
                // Only the interceptor was left, so the result is CombinedContext(interceptor,
                // element).
                if (rest == empty) {
                    result = new CombinedContext(interceptor, result);
                } else {
                    // Example: the accumulated context holds X and a ContinuationInterceptor element D. Adding Y
                    // gives CombinedContext(D, CombinedContext(Y, X)), so D stays outermost.
                    result = new CombinedContext(interceptor, new CombinedContext(element, rest));
                }
            }
        }
        return result;
    }
}
