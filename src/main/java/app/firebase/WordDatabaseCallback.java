package app.firebase;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Every kind invokes callback with the result. Kind 0 skips the ua.i_2.f check.
 */
public final class WordDatabaseCallback implements OnSuccessListener {
    public final Function1 callback;

    public final int kind;

    public WordDatabaseCallback(Function1 oneArgFunction, int i) {
        this.kind = i;
        this.callback = oneArgFunction;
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
}
