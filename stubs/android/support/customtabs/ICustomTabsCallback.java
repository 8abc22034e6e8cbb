package android.support.customtabs;

/** Stand-in for the custom-tabs service callback; only app/storage/CacheProvider names it. */
public interface ICustomTabsCallback {
}
