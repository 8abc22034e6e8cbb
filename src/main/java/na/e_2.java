package na;

import kotlin.coroutines.Continuation;

public interface e_2 extends f_2.b_2 {
    /**
     * Always 0.
     */
    int b = begin$b();

    static int begin$b() {
        return 0;
    }

    Continuation C(Continuation target);

    void G(Continuation<?> target);

    final class a_2 implements f_2.c_2<e_2> {
        /**
         * The one shared key under which an e_2 element is stored and looked up.
         */
        public static final e_2.a_2 r = new e_2.a_2();
    }
}
