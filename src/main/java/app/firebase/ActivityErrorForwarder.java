/*
 * Wraps an error callback so that it only runs while the given MainActivity is not finishing, and
 * an exception that arrives later is dropped. invoke casts its argument to Exception, rejects null
 * through Intrinsics, and always returns Unit.INSTANCE.
 */
package app.firebase;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.ui.MainActivity;

public final class ActivityErrorForwarder extends Lambda implements Function1 {
    public final MainActivity activity;
    public final Function1<Exception, Unit> onError;

    public ActivityErrorForwarder(MainActivity activity, Function1<? super Exception, Unit> onError) {
        super(1);
        this.activity = activity;
        this.onError = (Function1<Exception, Unit>) onError;
    }

    @Override
    public final Object invoke(Object error) {
        Exception exception = (Exception) error;
        Intrinsics.checkNotNullParameter(exception, "error");
        if (!this.activity.isFinishing()) {
            this.onError.invoke(exception);
        }
        return Unit.INSTANCE;
    }
}
