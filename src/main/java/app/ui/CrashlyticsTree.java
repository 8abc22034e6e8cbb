/*
 * Timber tree that forwards only error-priority log calls to Crashlytics, attaching priority, tag
 * and message as custom keys before recording the exception; every lower priority is dropped.
 */
package app.ui;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class CrashlyticsTree extends Timber.Tree {

    @Override
    public final void log(int priority, String tag, String message, Throwable t) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (priority == Log.ERROR) {
            FirebaseCrashlytics.getInstance().core.setCustomKey("priority", Integer.toString(priority));
            FirebaseCrashlytics.getInstance().core.setCustomKey("tag", tag != null ? tag : "");
            FirebaseCrashlytics.getInstance().core.setCustomKey("message", message);
            if (t == null) {
                // With no throwable, the message is wrapped in a new Throwable so the error is
                // still recorded; a null tag is stored as an empty string.
                FirebaseCrashlytics.getInstance().recordException(new Throwable(message));
                return;
            }
            FirebaseCrashlytics.getInstance().recordException(t);
        }
    }
}
