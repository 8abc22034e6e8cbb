/*
 * Function that guards an error callback with the activity's state: each call casts to Exception,
 * null-checks it, and forwards it only if the activity is not finishing.
 */
package app.firebase;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.ui.MainActivity;

public final class ActivityErrorHandler extends Lambda implements Function1 {
    public final MainActivity activity;
    public final Function1<Exception, Unit> onError;

    public ActivityErrorHandler(MainActivity activity, Function1<Exception, Unit> onError) {
        super(1);
        this.activity = activity;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object error) {
        Exception exception = (Exception) error;
        Intrinsics.checkNotNullParameter(exception, "it");
        // isFinishing is read at call time, not at construction, so the result reflects the
        // activity when the error arrives.
        if (!this.activity.isFinishing()) {
            this.onError.invoke(exception);
        }
        return Unit.INSTANCE;
    }
}
