package app.firebase;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ActivityCallback implements OnSuccessListener {
    public final Function1 callback;

    /**
     * Kinds 1 and above behave the same. Kind 0 invokes callback without the ua.i_2.f check.
     */
    public ActivityCallback(Function1 oneArgFunction, int i) {
        this.kind = i;
        this.callback = oneArgFunction;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(obj);
                return;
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


    public final int kind;
}
