package com.google.android.gms.internal.measurement;

import java.util.HashMap;

/** Stand-in for the Analytics measurement proxy: runTask runs a task such as SetUserPropertyTask at once. */
public final class MeasurementProxy {
    public final HashMap<String, Object> userProperties = new HashMap<>();

    public void runTask(Runnable task) {
        task.run();
    }
}
