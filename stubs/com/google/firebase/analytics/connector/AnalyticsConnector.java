package d7;

/** Stand-in for Firebase's AnalyticsConnector, declared only: f registers a listener for an origin and returns its handle, or null. */
public interface a_2 {
    Object f(String origin, Object listener);
}
