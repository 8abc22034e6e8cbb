package na;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Key for element type E under base key B. r holds the given safeCast function.
 */
public abstract class b_2<B extends f_2.b_2, E extends B> implements f_2.c_2<E> {
    public final Function1<f_2.b_2, E> r;
    public final f_2.c_2<?> s;

    public b_2(f_2.c_2<B> baseKey, Function1<? super f_2.b_2, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        r = (Function1<f_2.b_2, E>) (Function1) safeCast;
        // nested keys share the key of their outermost base
        s = baseKey instanceof b_2 ? ((b_2) baseKey).s : baseKey;
    }
}
