package app.firebase;

/**
 * In b, both kind branches forward the exception the same way. a ignores kind and passes the
 * result to callback.
 */
public final class DualCallback implements e5.e_2, e5.f_2 {
    public final ta.l_2 callback;
    public final int kind;

    public DualCallback(ta.l_2 oneArgFunction, int i) {
        this.kind = i;
        this.callback = oneArgFunction;
    }

    @Override
    public final void b(Exception exc) {
        switch (this.kind) {
            case 0:
                ta.l_2 oneArgFunction = this.callback;
                ua.i_2.f(oneArgFunction, "$onError");
                ua.i_2.f(exc, "it");
                oneArgFunction.invoke(exc);
                return;
            default:
                ta.l_2 oneArgFunction2 = this.callback;
                ua.i_2.f(oneArgFunction2, "$onError");
                ua.i_2.f(exc, "it");
                oneArgFunction2.invoke(exc);
                return;
        }
    }

    @Override
    public final void a(Object obj) {
        ta.l_2 oneArgFunction = this.callback;
        ua.i_2.f(oneArgFunction, "$tmp0");
        oneArgFunction.invoke(obj);
    }
}
