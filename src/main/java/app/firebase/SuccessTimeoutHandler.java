package app.firebase;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.google.firebase.firestore.QuerySnapshot;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class SuccessTimeoutHandler extends Lambda implements Function1 {
    public final CoroutineScope counterScope;
    public final Function1<QuerySnapshot, Unit> onSuccess;
    public final Ref.BooleanRef timeout;

    public SuccessTimeoutHandler(CoroutineScope counterScopeImpl, Ref.BooleanRef booleanRef, Function1 oneArgFunction) {
        super(1);
        this.counterScope = counterScopeImpl;
        this.timeout = booleanRef;
        this.onSuccess = oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        QuerySnapshot querySnapshot = (QuerySnapshot) obj;
        // The scope is cancelled before the timeout check, whether or not onSuccess is called.
        CoroutineScopeKt.cancel(this.counterScope, null);
        if (!this.timeout.element) {
            Function1<QuerySnapshot, Unit> oneArgFunction = this.onSuccess;
            Intrinsics.checkNotNullExpressionValue(querySnapshot, "it");
            oneArgFunction.invoke(querySnapshot);
        }
        return Unit.INSTANCE;
    }
}
