package v6;

import java.util.ArrayDeque;

/** Stand-in for Play Core's task listener queue: a adds a listener, b runs and drops the queued ones. */
public final class k_2 {
    private final ArrayDeque<f_2> queue = new ArrayDeque<>();

    public synchronized void a(f_2 listener) {
        queue.add(listener);
    }

    public void b(m_2 task) {
        f_2 listener;
        while (true) {
            synchronized (this) {
                listener = queue.poll();
            }
            if (listener == null) {
                return;
            }
            listener.a(task);
        }
    }
}
