package app.session;

/**
 * The preference store's session, kept as PrefsStore.session. Callers only hold a reference to it.
 */
public final class AppSession {
}
