package android.support.customtabs;

/** Stand-in for the custom-tabs service interface; only app/storage/CacheProvider names it. */
public interface ICustomTabsService {
}
