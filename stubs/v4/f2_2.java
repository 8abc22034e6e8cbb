package v4;

import java.util.HashMap;

/** Stand-in for the Analytics measurement proxy: b runs a task such as u1_2 (set a user property) at once. */
public final class f2_2 {
    public final HashMap<String, Object> userProperties = new HashMap<>();

    public void b(Runnable task) {
        task.run();
    }
}
