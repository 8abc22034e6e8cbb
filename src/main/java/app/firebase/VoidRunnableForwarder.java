package app.firebase;

public final class VoidRunnableForwarder extends ua.j_2 implements ta.l_2 {
    public final ta.a_2<la.h_2> callback;

    public VoidRunnableForwarder(Callback callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The Void result is ignored. Only the callback runs.
        Void voidR = (Void) obj;
        this.callback.i();
        return la.h_2.a;
    }
}
