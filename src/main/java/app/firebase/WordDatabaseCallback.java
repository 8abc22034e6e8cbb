package app.firebase;

/**
 * Every kind invokes callback with the result. Kind 0 skips the ua.i_2.f check.
 */
public final class WordDatabaseCallback implements e5.f_2 {
    public final ta.l_2 callback;

    public final int kind;

    public WordDatabaseCallback(ta.l_2 oneArgFunction, int i) {
        this.kind = i;
        this.callback = oneArgFunction;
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
}
