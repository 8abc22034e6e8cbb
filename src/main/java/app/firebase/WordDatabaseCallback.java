/*
 * Success listener that forwards the task result, uncast, to a Kotlin function. kind is final, so
 * each instance takes the same branch on every call.
 */
package app.firebase;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Every kind invokes callback with the result. Kind 0 skips the null check on callback.
 */
public final class WordDatabaseCallback implements OnSuccessListener {
    public final Function1 callback;

    public final int kind;

    public WordDatabaseCallback(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(result);
                return;
            default:
                // This branch covers every kind other than 0, including negative values.
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(result);
                return;
        }
    }
}
