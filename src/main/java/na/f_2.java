package na;

import app.function.TwoArgFunction;

import kotlin.jvm.internal.Intrinsics;

/**
 * A keyed set of elements. M folds over them, P combines two sets, a looks up one element by key,
 * and m returns the set without that key.
 */
public interface f_2 {
    <R> R M(R initial, TwoArgFunction<? super R, ? super b_2, ? extends R> operation);

    f_2 P(f_2 context);

    <E extends b_2> E a(c_2<E> key);

    f_2 m(c_2<?> key);

    interface c_2<E extends b_2> {}

    interface b_2 extends f_2 {
        @Override
        <E extends f_2.b_2> E a(f_2.c_2<E> key);

        f_2.c_2<?> getKey();

        final class a_2 {
            public static <R> R a(f_2.b_2 element, R initial, TwoArgFunction<? super R, ? super f_2.b_2, ? extends R> operation) {
                Intrinsics.checkNotNullParameter(operation, "operation");
                // A lone element folds in one step: the operation runs exactly once, with this
                // element.
                return operation.invoke(initial, element);
            }

            public static <E extends f_2.b_2> E b(f_2.b_2 element, f_2.c_2<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // An element answers only to its own key. Any other key gives null.
                return !Intrinsics.areEqual(element.getKey(), key) ? null : (E) element;
            }

            public static f_2 c(f_2.b_2 element, f_2.c_2<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Removing its own key leaves the empty context g_2.r. Any other key returns the
                // element unchanged.
                return Intrinsics.areEqual(element.getKey(), key) ? g_2.r : element;
            }
        }
    }

    final class a_2 {
        public static f_2 a(f_2 original, f_2 context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // folds every element of the added context into the original one
            return context != g_2.r ? (f_2) context.M(original, f_2$a_2$a.r) : original;
        }
    }
}
