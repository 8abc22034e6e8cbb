package o7;

/** Stand-in for a Crashlytics breadcrumb/event listener type, named by copied library code only. */
public interface a_2 {
}
