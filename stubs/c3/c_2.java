package c3;

import java.util.concurrent.Executor;

/** Stand-in for datatransport's DefaultScheduler. */
public final class c_2 {
    public final Executor executor;
    public final y2.e_2 backends;
    public final d3.u_2 workScheduler;
    public final e3.d_2 eventStore;
    public final f3.b_2 guard;

    public c_2(Executor executor, y2.e_2 backends, d3.u_2 workScheduler, e3.d_2 eventStore, f3.b_2 guard) {
        this.executor = executor;
        this.backends = backends;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
