package v6;

import java.util.concurrent.Executor;

/** Stand-in for Play Core's on-success listener entry: like f_2, for a successful task only. */
public final class h_2 extends f_2 {
    public h_2(Executor executor, Object listener) {
        super(executor, listener);
    }

    @Override
    boolean wants(m_2 task) {
        return task.isSuccessful();
    }
}
