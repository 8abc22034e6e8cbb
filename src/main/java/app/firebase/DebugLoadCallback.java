package app.firebase;

/**
 * Errors go to callback. Every kind passes the result to callback, and kind 0 skips the ua.i_2.f
 * check.
 */
public final class DebugLoadCallback implements e5.f_2, e5.e_2 {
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
            case 0:
                this.callback.invoke(obj);
                return;
            default:
                ta.l_2 oneArgFunction = this.callback;
                ua.i_2.f(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
        }
    }
    public DebugLoadCallback(ta.l_2 oneArgFunction, int i) {
        this.kind = i;
        this.callback = oneArgFunction;
    }

    public final int kind;
}
