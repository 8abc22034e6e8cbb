/*
 * Delivers a QuerySnapshot to onSuccess only if the shared timeout flag is still false when it
 * arrives, after first cancelling counterScope. The flag is a BooleanRef held by reference, so its
 * value is read at call time.
 */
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

    public SuccessTimeoutHandler(CoroutineScope counterScope, Ref.BooleanRef timeout, Function1 onSuccess) {
        super(1);
        this.counterScope = counterScope;
        this.timeout = timeout;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke(Object snapshot) {
        QuerySnapshot querySnapshot = (QuerySnapshot) snapshot;
        // The scope is cancelled before the timeout check, whether or not onSuccess is called.
        CoroutineScopeKt.cancel(this.counterScope, null);
        if (!this.timeout.element) {
            // The null check on the snapshot only runs on the delivery path, so a null snapshot
            // after a timeout passes without error.
            Intrinsics.checkNotNullExpressionValue(querySnapshot, "it");
            this.onSuccess.invoke(querySnapshot);
        }
        return Unit.INSTANCE;
    }
}
