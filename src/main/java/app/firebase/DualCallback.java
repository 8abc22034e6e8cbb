/*
 * Listens for both outcomes of a task and sends each to one Kotlin function: the Exception on
 * failure, the raw result on success. Both methods check callback for null before every call, so
 * no path in this class skips that check.
 */
package app.firebase;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * In onFailure, both kind branches forward the exception the same way. onSuccess ignores kind and
 * passes the result to callback.
 */
public final class DualCallback implements OnFailureListener, OnSuccessListener {
    public final Function1 callback;
    public final int kind;

    public DualCallback(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception exception) {
        // The two branches are identical, so any kind value, including a new one, gives the same
        // behavior.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.callback, "$onError");
                Intrinsics.checkNotNullParameter(exception, "it");
                this.callback.invoke(exception);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.callback, "$onError");
                Intrinsics.checkNotNullParameter(exception, "it");
                this.callback.invoke(exception);
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is passed as Object without a cast, so callback must accept whatever type the
        // task produces.
        Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
        this.callback.invoke(result);
    }
}
