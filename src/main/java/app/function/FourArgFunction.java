package app.function;

/**
 * Declares no method of its own and only carries four argument type parameters.
 */
public interface FourArgFunction<P1, P2, P3, P4, R> extends la.a_2<R> {
}
