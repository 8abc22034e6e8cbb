package app.firebase;

import app.ui.MainActivity;

public final class ActivityErrorForwarder extends ua.j_2 implements ta.l_2 {
    public final MainActivity activity;
    public final ta.l_2<Exception, la.h_2> onError;

    public ActivityErrorForwarder(MainActivity mainActivity, ta.l_2<? super Exception, la.h_2> oneArgFunction) {
        super(1);
        this.activity = mainActivity;
        this.onError = (ta.l_2<Exception, la.h_2>) oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        ua.i_2.f(exc, "error");
        // While the activity is finishing, errors are dropped instead of reaching onError.
        if (!this.activity.isFinishing()) {
            this.onError.invoke(exc);
        }
        return la.h_2.a;
    }
}
