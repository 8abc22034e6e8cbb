/*
 * Adapts a Kotlin one-argument function to a Play services success listener, so that each
 * onSuccess call hands the task result, uncast, to callback. The kind value is fixed at
 * construction and chooses the switch branch on every call. Callback's return value is discarded,
 * and any exception it throws leaves onSuccess.
 */
package app.firebase;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ActivityCallback implements OnSuccessListener {
    public final Function1 callback;

    /**
     * Kinds 1 and above behave the same. Kind 0 invokes callback without the null check on callback.
     */
    public ActivityCallback(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(result);
                return;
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


    public final int kind;
}
