package q4;

/** Stand-in for an AdMob internal cache owner type; only app/storage/CacheProvider names it. */
public interface uc {
}
