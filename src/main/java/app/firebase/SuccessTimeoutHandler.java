package app.firebase;

import q4.m2_2;

public final class SuccessTimeoutHandler extends ua.j_2 implements ta.l_2 {
    public final cb.x_2 counterScope;
    public final ta.l_2<f8.s_2, la.h_2> onSuccess;
    public final ua.n timeout;

    public SuccessTimeoutHandler(gb.c_2 counterScopeImpl, ua.n booleanRef, ta.l_2 oneArgFunction) {
        super(1);
        this.counterScope = counterScopeImpl;
        this.timeout = booleanRef;
        this.onSuccess = oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        f8.s_2 documentSnapshot = (f8.s_2) obj;
        // m2_2.f runs before the timeout check, so it runs whether or not onSuccess is called.
        m2_2.f(this.counterScope);
        if (!this.timeout.r) {
            ta.l_2<f8.s_2, la.h_2> oneArgFunction = this.onSuccess;
            ua.i_2.e(documentSnapshot, "it");
            oneArgFunction.invoke(documentSnapshot);
        }
        return la.h_2.a;
    }
}
