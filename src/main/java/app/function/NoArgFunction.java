/*
 * Kotlin Function type whose invoke takes no arguments and returns R.
 */
package app.function;

import kotlin.Function;

public interface NoArgFunction<R> extends Function<R> {
   R invoke();
}
