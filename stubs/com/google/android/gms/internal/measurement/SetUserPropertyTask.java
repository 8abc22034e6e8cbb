package com.google.android.gms.internal.measurement;

/** Stand-in for the Analytics task that sets a user property (name = value) on the measurement. */
public final class SetUserPropertyTask implements Runnable {
    private final MeasurementProxy measurement;
    private final String name;
    private final Object value;

    public SetUserPropertyTask(MeasurementProxy measurement, String origin, String name, Object value, boolean fromApp) {
        this.measurement = measurement;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        synchronized (measurement) {
            measurement.userProperties.put(name, value);
        }
    }
}
