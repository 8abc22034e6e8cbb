/*
 * Failure listener for a task raced against a timeout: it cancels counterScope, then passes the
 * exception to onError unless the shared timeout flag is already set, in which case the failure is
 * dropped. The flag is read once per call, after cancelling.
 */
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

    public TimeoutErrorHandler(CoroutineScope counterScope, Ref.BooleanRef timeout, Function1 onError) {
        this.counterScope = counterScope;
        this.timeout = timeout;
        this.onError = onError;
    }

    @Override
    public final void onFailure(Exception exception) {
        // The three captured values and the exception are null-checked first, so a null throws
        // before the scope is cancelled.
        Intrinsics.checkNotNullParameter(this.counterScope, "$counterScope");
        Intrinsics.checkNotNullParameter(this.timeout, "$timeout");
        Intrinsics.checkNotNullParameter(this.onError, "$onError");
        Intrinsics.checkNotNullParameter(exception, "it");
        // counterScope is cancelled before the timeout check, so it is cancelled even after a timeout.
        CoroutineScopeKt.cancel(this.counterScope, null);
        if (!this.timeout.element) {
            this.onError.invoke(exception);
        }
    }
}
