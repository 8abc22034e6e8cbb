package coroutines.context;

import app.function.TwoArgFunction;

import kotlin.jvm.internal.Intrinsics;

/**
 * A keyed set of elements. fold folds over them, plus combines two sets, get looks up one element by
 * key, and minusKey returns the set without that key.
 */
public interface CoroutineContext {
    <R> R fold(R initial, TwoArgFunction<? super R, ? super Element, ? extends R> operation);

    CoroutineContext plus(CoroutineContext context);

    <E extends Element> E get(Key<E> key);

    CoroutineContext minusKey(Key<?> key);

    interface Key<E extends Element> {}

    interface Element extends CoroutineContext {
        @Override
        <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key);

        CoroutineContext.Key<?> getKey();

        final class DefaultImpls {
            public static <R> R fold(CoroutineContext.Element element, R initial, TwoArgFunction<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
                Intrinsics.checkNotNullParameter(operation, "operation");
                // A lone element folds in one step: the operation runs exactly once, with this
                // element.
                return operation.invoke(initial, element);
            }

            public static <E extends CoroutineContext.Element> E get(CoroutineContext.Element element, CoroutineContext.Key<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // An element answers only to its own key. Any other key gives null.
                return !Intrinsics.areEqual(element.getKey(), key) ? null : (E) element;
            }

            public static CoroutineContext minusKey(CoroutineContext.Element element, CoroutineContext.Key<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Removing its own key leaves the empty context EmptyCoroutineContext.INSTANCE. Any
                // other key returns the element unchanged.
                return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
            }
        }
    }

    final class DefaultImpls {
        public static CoroutineContext plus(CoroutineContext original, CoroutineContext context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // folds every element of the added context into the original one
            return context != EmptyCoroutineContext.INSTANCE ? (CoroutineContext) context.fold(original, ContextPlusFold.INSTANCE) : original;
        }
    }
}
