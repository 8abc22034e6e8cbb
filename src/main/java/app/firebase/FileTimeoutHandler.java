package app.firebase;

import q4.m2_2;

public final class FileTimeoutHandler extends ua.j_2 implements ta.l_2 {
    public final cb.x_2 counterScope;
    public final ta.l_2<f8.f_2, la.h_2> onSuccess;
    public final ua.n timeout;

    public FileTimeoutHandler(gb.c_2 counterScopeImpl, ua.n booleanRef, AdPackClickListener adPackClickListener) {
        super(1);
        this.counterScope = counterScopeImpl;
        this.timeout = booleanRef;
        this.onSuccess = adPackClickListener;
    }

    @Override
    public final Object invoke(Object obj) {
        f8.f_2 querySnapshot = (f8.f_2) obj;
        // m2_2.f runs before the timeout check. When the timeout flag is set, the query snapshot
        // is dropped.
        m2_2.f(this.counterScope);
        if (!this.timeout.r) {
            ta.l_2<f8.f_2, la.h_2> oneArgFunction = this.onSuccess;
            ua.i_2.e(querySnapshot, "it");
            oneArgFunction.invoke(querySnapshot);
        }
        return la.h_2.a;
    }
}
