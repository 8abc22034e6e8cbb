package app.firebase;

import app.ui.MainActivity;

public final class ActivityErrorHandler extends ua.j_2 implements ta.l_2 {
    public final MainActivity activity;
    public final ta.l_2<Exception, la.h_2> onError;

    public ActivityErrorHandler(MainActivity mainActivity, Callback callback) {
        super(1);
        this.activity = mainActivity;
        this.onError = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        ua.i_2.f(exc, "it");
        // Errors arriving while the activity is finishing never reach onError.
        if (!this.activity.isFinishing()) {
            this.onError.invoke(exc);
        }
        return la.h_2.a;
    }
}
