/*
 * Empty coroutine context that acts as the identity: fold returns the initial value untouched,
 * plus returns its argument, get finds no element and minusKey returns the same instance.
 */
package coroutines.context;

import java.io.Serializable;

import app.function.TwoArgFunction;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    /**
     * The single instance. CoroutineContext and the fold step test for emptiness by identity against this
     * field.
     */
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final <R> R fold(R initial, TwoArgFunction<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // The operation is never invoked, but a null operation still throws from the check above.
        return initial;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // E.g. INSTANCE.plus(c) returns c itself, not a new context.
        return context;
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final int hashCode() {
        // Constant 0; equals is not overridden, so equality is by identity.
        return 0;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
