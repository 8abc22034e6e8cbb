package app.function;

/**
 * Function with no arguments that returns a value of type R.
 */
public interface NoArgFunction<R> extends la.a_2<R> {
   R invoke();
}
