package app.firebase;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * b always forwards the exception to callback. In a, case 1 and the default branch behave the
 * same, so kind has no effect.
 */
public final class DebugErrorCallback implements OnFailureListener, OnSuccessListener {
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
            case 1:
                Function1 oneArgFunction = this.callback;
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            default:
                Function1 oneArgFunction2 = this.callback;
                Intrinsics.checkNotNullParameter(oneArgFunction2, "$tmp0");
                oneArgFunction2.invoke(obj);
                return;
        }
    }
    public DebugErrorCallback(Function1 oneArgFunction, int i) {
        this.kind = i;
        this.callback = oneArgFunction;
    }

    public final int kind;
}
