/*
 * Stores a context as a left-leaning chain of nodes, each holding one element and everything added
 * before it. fold walks from the innermost left outward, get searches from the outer element
 * inward, and minusKey rebuilds only the path down to the removed element.
 */
package coroutines.context;

import app.function.TwoArgFunction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two contexts joined: element is the outermost entry, left everything added before it.
 */
public final class CombinedContext implements CoroutineContext {
    public final CoroutineContext.Element element;
    public final CoroutineContext left;

    public CombinedContext(CoroutineContext.Element element, CoroutineContext left) {
        Intrinsics.checkNotNullParameter(element, "element");
        Intrinsics.checkNotNullParameter(left, "left");
        this.element = element;
        this.left = left;
    }

    @Override
    public final <R> R fold(R initial, TwoArgFunction<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // Left is folded first, so the operation sees elements in the order they were added.
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.DefaultImpls.plus(this, context);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        E found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        // A match on this node drops it and returns left unchanged.
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        // This is an identity check: when nothing below was removed, this node is reused rather
        // than copied.
        if (newLeft == left) {
            return this;
        }
        // This path never builds a node whose left is the empty context.
        return newLeft == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(element, newLeft);
    }
}
