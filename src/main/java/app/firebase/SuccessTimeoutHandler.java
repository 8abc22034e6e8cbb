package app.firebase;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class SuccessTimeoutHandler extends Lambda implements Function1 {
    public final CoroutineScope counterScope;
    public final Function1<f8.s_2, Unit> onSuccess;
    public final Ref.BooleanRef timeout;

    public SuccessTimeoutHandler(CoroutineScope counterScopeImpl, Ref.BooleanRef booleanRef, Function1 oneArgFunction) {
        super(1);
        this.counterScope = counterScopeImpl;
        this.timeout = booleanRef;
        this.onSuccess = oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        f8.s_2 documentSnapshot = (f8.s_2) obj;
        // m2_2.f runs before the timeout check, so it runs whether or not onSuccess is called.
        CoroutineScopeKt.cancel(this.counterScope, null);
        if (!this.timeout.element) {
            Function1<f8.s_2, Unit> oneArgFunction = this.onSuccess;
            Intrinsics.checkNotNullExpressionValue(documentSnapshot, "it");
            oneArgFunction.invoke(documentSnapshot);
        }
        return Unit.INSTANCE;
    }
}
