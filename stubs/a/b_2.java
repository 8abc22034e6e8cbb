package a;

/** Stand-in for a custom-tabs service interface; only app/storage/CacheProvider names it. */
public interface b_2 {
}
