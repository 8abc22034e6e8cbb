/*
 * Serves as both the failure and the success listener of a Play services task, routing either
 * outcome into one Kotlin function. That function therefore receives an Exception on failure and
 * the raw result on success, and must handle both types.
 */
package app.firebase;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * onFailure always forwards the exception to callback. In onSuccess, case 1 and the default branch
 * behave the same, so kind has no effect.
 */
public final class DebugErrorCallback implements OnFailureListener, OnSuccessListener {
    public final Function1 callback;

    @Override
    public final void onFailure(Exception exception) {
        // The stored callback and the delivered exception are both null-checked before the call,
        // so a null in either throws before callback runs.
        Intrinsics.checkNotNullParameter(this.callback, "$onError");
        Intrinsics.checkNotNullParameter(exception, "it");
        this.callback.invoke(exception);
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(result);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(result);
                return;
        }
    }
    public DebugErrorCallback(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    public final int kind;
}
