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

    public FileTimeoutHandler(CoroutineScope counterScopeImpl, Ref.BooleanRef booleanRef, Function1 adPackClickListener) {
        super(1);
        this.counterScope = counterScopeImpl;
        this.timeout = booleanRef;
        this.onSuccess = adPackClickListener;
    }

    @Override
    public final Object invoke(Object obj) {
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
        // The scope is cancelled before the timeout check. When the timeout flag is set, the document
        // snapshot is dropped.
        CoroutineScopeKt.cancel(this.counterScope, null);
        if (!this.timeout.element) {
            Function1<DocumentSnapshot, Unit> oneArgFunction = this.onSuccess;
            Intrinsics.checkNotNullExpressionValue(documentSnapshot, "it");
            oneArgFunction.invoke(documentSnapshot);
        }
        return Unit.INSTANCE;
    }
}
