package app.firebase;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.ui.MainActivity;

public final class ActivityErrorForwarder extends Lambda implements Function1 {
    public final MainActivity activity;
    public final Function1<Exception, Unit> onError;

    public ActivityErrorForwarder(MainActivity mainActivity, Function1<? super Exception, Unit> oneArgFunction) {
        super(1);
        this.activity = mainActivity;
        this.onError = (Function1<Exception, Unit>) oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        Intrinsics.checkNotNullParameter(exc, "error");
        // While the activity is finishing, errors are dropped instead of reaching onError.
        if (!this.activity.isFinishing()) {
            this.onError.invoke(exc);
        }
        return Unit.INSTANCE;
    }
}
