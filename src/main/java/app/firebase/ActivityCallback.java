package app.firebase;

public final class ActivityCallback implements e5.f_2 {
    public final ta.l_2 callback;

    /**
     * Kinds 1 and above behave the same. Kind 0 invokes callback without the ua.i_2.f check.
     */
    public ActivityCallback(ta.l_2 oneArgFunction, int i) {
        this.kind = i;
        this.callback = oneArgFunction;
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(obj);
                return;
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


    public final int kind;
}
