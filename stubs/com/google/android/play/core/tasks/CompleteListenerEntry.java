package v6;

import java.util.concurrent.Executor;

/** Stand-in for Play Core's on-complete listener entry: runs the review.OnCompleteListener on the executor. */
public class f_2 {
    public final Executor executor;
    public final Object listener;

    public f_2(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    boolean wants(m_2 task) {
        return true;
    }

    final void a(final m_2 task) {
        if (wants(task)) {
            executor.execute(() -> ((review.OnCompleteListener) listener).onComplete(task));
        }
    }
}
