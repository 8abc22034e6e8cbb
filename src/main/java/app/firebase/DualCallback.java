package app.firebase;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * In b, both kind branches forward the exception the same way. a ignores kind and passes the
 * result to callback.
 */
public final class DualCallback implements OnFailureListener, OnSuccessListener {
    public final Function1 callback;
    public final int kind;

    public DualCallback(Function1 oneArgFunction, int i) {
        this.kind = i;
        this.callback = oneArgFunction;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 0:
                Function1 oneArgFunction = this.callback;
                Intrinsics.checkNotNullParameter(oneArgFunction, "$onError");
                Intrinsics.checkNotNullParameter(exc, "it");
                oneArgFunction.invoke(exc);
                return;
            default:
                Function1 oneArgFunction2 = this.callback;
                Intrinsics.checkNotNullParameter(oneArgFunction2, "$onError");
                Intrinsics.checkNotNullParameter(exc, "it");
                oneArgFunction2.invoke(exc);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 oneArgFunction = this.callback;
        Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
        oneArgFunction.invoke(obj);
    }
}
