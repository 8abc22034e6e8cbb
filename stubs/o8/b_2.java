package o8;

/** Stand-in for Firestore's AsyncQueue, declared only: a schedules a task after a delay; c_2 names the timers. */
public abstract class b_2 {
    public abstract void a(c_2 timer, long delayMillis, Runnable task);

    public enum c_2 {
        INDEX_BACKFILL
    }
}
