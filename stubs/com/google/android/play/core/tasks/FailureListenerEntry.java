package v6;

import java.util.concurrent.Executor;

/** Stand-in for Play Core's on-failure listener entry: like f_2, for a failed task only. */
public final class g_2 extends f_2 {
    public g_2(Executor executor, Object listener) {
        super(executor, listener);
    }

    @Override
    boolean wants(m_2 task) {
        return !task.isSuccessful();
    }
}
