package na;

import app.function.l_2;

import ua.i_2;

/**
 * Key for element type E under base key B. r holds the given safeCast function.
 */
public abstract class b_2<B extends f_2.b_2, E extends B> implements f_2.c_2<E> {
    public final l_2<f_2.b_2, E> r;
    public final f_2.c_2<?> s;

    public b_2(f_2.c_2<B> baseKey, l_2<? super f_2.b_2, ? extends E> safeCast) {
        i_2.f(baseKey, "baseKey");
        i_2.f(safeCast, "safeCast");
        r = (l_2<f_2.b_2, E>) (l_2) safeCast;
        // nested keys share the key of their outermost base
        s = baseKey instanceof b_2 ? ((b_2) baseKey).s : baseKey;
    }
}
