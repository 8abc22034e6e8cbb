package app.firebase;

import q4.m2_2;

public final class TimeoutErrorHandler implements e5.e_2 {
    public final cb.x_2 counterScope;
    public final ta.l_2 onError;
    public final ua.n timeout;

    public TimeoutErrorHandler(gb.c_2 counterScopeImpl, ua.n booleanRef, ActivityErrorHandler activityErrorHandler) {
        this.counterScope = counterScopeImpl;
        this.timeout = booleanRef;
        this.onError = activityErrorHandler;
    }

    @Override
    public final void b(Exception exc) {
        cb.x_2 counterScopeImpl = this.counterScope;
        ua.n booleanRef = this.timeout;
        ta.l_2 oneArgFunction = this.onError;
        ua.i_2.f(counterScopeImpl, "$counterScope");
        ua.i_2.f(booleanRef, "$timeout");
        ua.i_2.f(oneArgFunction, "$onError");
        ua.i_2.f(exc, "it");
        // m2_2.f runs on counterScope before the timeout check, so it runs even after a timeout.
        m2_2.f(counterScopeImpl);
        // Once the timeout flag is set, errors are dropped.
        if (!booleanRef.r) {
            oneArgFunction.invoke(exc);
        }
    }
}
