package app.firebase;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import com.google.android.gms.tasks.OnFailureListener;

public final class TimeoutErrorHandler implements OnFailureListener {
    public final CoroutineScope counterScope;
    public final Function1 onError;
    public final Ref.BooleanRef timeout;

    public TimeoutErrorHandler(CoroutineScope counterScopeImpl, Ref.BooleanRef booleanRef, Function1 activityErrorHandler) {
        this.counterScope = counterScopeImpl;
        this.timeout = booleanRef;
        this.onError = activityErrorHandler;
    }

    @Override
    public final void onFailure(Exception exc) {
        CoroutineScope counterScopeImpl = this.counterScope;
        Ref.BooleanRef booleanRef = this.timeout;
        Function1 oneArgFunction = this.onError;
        Intrinsics.checkNotNullParameter(counterScopeImpl, "$counterScope");
        Intrinsics.checkNotNullParameter(booleanRef, "$timeout");
        Intrinsics.checkNotNullParameter(oneArgFunction, "$onError");
        Intrinsics.checkNotNullParameter(exc, "it");
        // m2_2.f runs on counterScope before the timeout check, so it runs even after a timeout.
        CoroutineScopeKt.cancel(counterScopeImpl, null);
        // Once the timeout flag is set, errors are dropped.
        if (!booleanRef.element) {
            oneArgFunction.invoke(exc);
        }
    }
}
