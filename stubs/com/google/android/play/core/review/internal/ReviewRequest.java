package s6;

/** Stand-in for Play Core's review request: with no service to ask, it fails the task. */
public final class e_2 implements Runnable {
    public final g_2 service;
    public final v6.j_2 source;

    public e_2(g_2 service, v6.j_2 source, v6.j_2 sameSource) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        source.a.f(new a_2());
    }
}
