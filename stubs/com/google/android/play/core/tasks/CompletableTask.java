package v6;

/**
 * Stand-in for Play Core's Task implementation: a = lock, b = listener queue, c = complete,
 * e = failure. c() runs the queued listeners once the task is complete.
 */
public class m_2<T> extends review.Task {
    public final Object a = new Object();
    public final k_2 b = new k_2();
    public boolean c;
    public Exception e;

    public final void c() {
        synchronized (a) {
            if (!c) {
                return;
            }
        }
        b.b(this);
    }

    public final void f(Exception failure) {
        synchronized (a) {
            if (c) {
                throw new IllegalStateException("Task is already complete");
            }
            c = true;
            e = failure;
        }
        b.b(this);
    }

    @Override
    public boolean isSuccessful() {
        synchronized (a) {
            return c && e == null;
        }
    }
}
