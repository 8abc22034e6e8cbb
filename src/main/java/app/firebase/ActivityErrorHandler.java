package app.firebase;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.ui.MainActivity;

public final class ActivityErrorHandler extends Lambda implements Function1 {
    public final MainActivity activity;
    public final Function1<Exception, Unit> onError;

    public ActivityErrorHandler(MainActivity mainActivity, Function1<Exception, Unit> callback) {
        super(1);
        this.activity = mainActivity;
        this.onError = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        Intrinsics.checkNotNullParameter(exc, "it");
        // Errors arriving while the activity is finishing never reach onError.
        if (!this.activity.isFinishing()) {
            this.onError.invoke(exc);
        }
        return Unit.INSTANCE;
    }
}
