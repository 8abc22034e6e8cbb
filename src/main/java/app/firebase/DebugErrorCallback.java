package app.firebase;

/**
 * b always forwards the exception to callback. In a, case 1 and the default branch behave the
 * same, so kind has no effect.
 */
public final class DebugErrorCallback implements e5.e_2, e5.f_2 {
    public final ta.l_2 callback;

    @Override
    public final void b(Exception exc) {
        ta.l_2 oneArgFunction = this.callback;
        ua.i_2.f(oneArgFunction, "$onError");
        ua.i_2.f(exc, "it");
        oneArgFunction.invoke(exc);
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 1:
                ta.l_2 oneArgFunction = this.callback;
                ua.i_2.f(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            default:
                ta.l_2 oneArgFunction2 = this.callback;
                ua.i_2.f(oneArgFunction2, "$tmp0");
                oneArgFunction2.invoke(obj);
                return;
        }
    }
    public DebugErrorCallback(ta.l_2 oneArgFunction, int i) {
        this.kind = i;
        this.callback = oneArgFunction;
    }

    public final int kind;
}
