package app.firebase;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class SnapshotTimeoutHandler extends Lambda implements Function1 {
    public final CoroutineScope counterScope;
    public final Function1<f8.s_2, Unit> onSuccess;
    public final Ref.BooleanRef timeout;

    public SnapshotTimeoutHandler(CoroutineScope counterScopeImpl, Ref.BooleanRef booleanRef, Function1 snapshotFunction) {
        super(1);
        this.counterScope = counterScopeImpl;
        this.timeout = booleanRef;
        this.onSuccess = snapshotFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        f8.s_2 documentSnapshot = (f8.s_2) obj;
        // m2_2.f runs before the timeout check. When the timeout flag is set, the document
        // snapshot is dropped.
        CoroutineScopeKt.cancel(this.counterScope, null);
        if (!this.timeout.element) {
            Function1<f8.s_2, Unit> oneArgFunction = this.onSuccess;
            Intrinsics.checkNotNullExpressionValue(documentSnapshot, "it");
            oneArgFunction.invoke(documentSnapshot);
        }
        return Unit.INSTANCE;
    }
}
