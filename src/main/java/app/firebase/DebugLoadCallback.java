package app.firebase;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Errors go to callback. Every kind passes the result to callback, and kind 0 skips the ua.i_2.f
 * check.
 */
public final class DebugLoadCallback implements OnSuccessListener, OnFailureListener {
    public final Function1 callback;

    @Override
    public final void onFailure(Exception exc) {
        Function1 oneArgFunction = this.callback;
        Intrinsics.checkNotNullParameter(oneArgFunction, "$onError");
        Intrinsics.checkNotNullParameter(exc, "it");
        oneArgFunction.invoke(exc);
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(obj);
                return;
            default:
                Function1 oneArgFunction = this.callback;
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
        }
    }
    public DebugLoadCallback(Function1 oneArgFunction, int i) {
        this.kind = i;
        this.callback = oneArgFunction;
    }

    public final int kind;
}
