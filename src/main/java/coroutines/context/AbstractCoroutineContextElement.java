/*
 * Base for an element that is also a one-element context. It stores the key it was built with and
 * answers fold, get and minusKey as a single element. get yields this element only for that key
 * (null otherwise), and minusKey of that key yields EmptyCoroutineContext.INSTANCE.
 */
package coroutines.context;

import app.function.TwoArgFunction;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractCoroutineContextElement implements CoroutineContext.Element {
    public final CoroutineContext.Key<?> key;

    public AbstractCoroutineContextElement(CoroutineContext.Key<?> key) {
        this.key = key;
    }

    @Override
    public final <R> R fold(R initial, TwoArgFunction<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // There is only one element, so the operation runs exactly once, with initial as its
        // accumulator.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Delegates to CoroutineContext.DefaultImpls.plus, so on a key match the added context's element replaces this one.
        return CoroutineContext.DefaultImpls.plus(this, context);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }
}
