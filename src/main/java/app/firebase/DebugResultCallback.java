/*
 * Success-only listener that forwards a task's result object, unchanged and uncast, to a Kotlin
 * function; the function's return value is ignored.
 */
package app.firebase;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Every kind passes the result to callback. Kind 0 skips the null check on callback.
 */
public final class DebugResultCallback implements OnSuccessListener {
    public final Function1 callback;

    @Override
    public final void onSuccess(Object result) {
        // kind is final, so every call on one instance takes the same branch.
        switch (this.kind) {
            case 0:
                this.callback.invoke(result);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(result);
                return;
        }
    }
    public DebugResultCallback(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    public final int kind;
}
