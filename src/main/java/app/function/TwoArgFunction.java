/*
 * Kotlin Function type whose invoke takes two typed arguments and returns R.
 */
package app.function;

import kotlin.Function;

public interface TwoArgFunction<P1, P2, R> extends Function<R> {
   R invoke(P1 first, P2 second);
}
