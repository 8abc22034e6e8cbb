package app.function;

public interface ThreeArgFunction<P1, P2, P3, R> extends la.a_2<R> {
   /**
    * invoke takes an eb.e_2 and two Objects and returns Object, whatever P1 to P3 and R are.
    */
   Object invoke(eb.e_2 first, Object second, Object third);
}
