/*
 * Success handler for a Firestore document read raced against a timeout. counterScope and the
 * BooleanRef timeout are shared by reference with the code that built this handler, so a flag set
 * there before the snapshot arrives is seen here.
 */
package app.firebase;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.google.firebase.firestore.DocumentSnapshot;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class FileTimeoutHandler extends Lambda implements Function1 {
    public final CoroutineScope counterScope;
    public final Function1<DocumentSnapshot, Unit> onSuccess;
    public final Ref.BooleanRef timeout;

    public FileTimeoutHandler(CoroutineScope counterScope, Ref.BooleanRef timeout, Function1 onSuccess) {
        super(1);
        this.counterScope = counterScope;
        this.timeout = timeout;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke(Object snapshot) {
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) snapshot;
        // The scope is cancelled before the timeout check. When the timeout flag is set, the document
        // snapshot is dropped.
        CoroutineScopeKt.cancel(this.counterScope, null);
        if (!this.timeout.element) {
            // The snapshot is null-checked only on the delivery path; a null snapshot that arrives
            // after the timeout is ignored without error.
            Intrinsics.checkNotNullExpressionValue(documentSnapshot, "it");
            this.onSuccess.invoke(documentSnapshot);
        }
        return Unit.INSTANCE;
    }
}
