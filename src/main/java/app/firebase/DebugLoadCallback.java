/*
 * Listens for both outcomes of a task and sends each to the same Kotlin function: the Exception on
 * failure, the raw result object on success. kind is final, so one instance always takes the same
 * onSuccess branch.
 */
package app.firebase;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Errors go to callback. Every kind passes the result to callback, and kind 0 skips the null check
 * on callback.
 */
public final class DebugLoadCallback implements OnSuccessListener, OnFailureListener {
    public final Function1 callback;

    @Override
    public final void onFailure(Exception exception) {
        // onFailure ignores kind and null-checks callback and exception on every call.
        Intrinsics.checkNotNullParameter(this.callback, "$onError");
        Intrinsics.checkNotNullParameter(exception, "it");
        this.callback.invoke(exception);
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                // With no check first, a null callback fails at the invoke call itself.
                this.callback.invoke(result);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(result);
                return;
        }
    }
    public DebugLoadCallback(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    public final int kind;
}
