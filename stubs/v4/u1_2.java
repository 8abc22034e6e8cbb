package v4;

/** Stand-in for the Analytics task that sets a user property (name = value) on the measurement. */
public final class u1_2 implements Runnable {
    private final f2_2 measurement;
    private final String name;
    private final Object value;

    public u1_2(f2_2 measurement, String origin, String name, Object value, boolean fromApp) {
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
