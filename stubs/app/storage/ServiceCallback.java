package app.storage;

/** Stand-in for a custom-tabs service callback; only CacheProvider names it. */
public interface ServiceCallback {
}
