package app.ui;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class CrashlyticsTree extends Timber.Tree {

    @Override
    public final void log(int priority, String tag, String message, Throwable t) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Only Log.ERROR entries are forwarded. Every lower priority is dropped.
        if (priority == Log.ERROR) {
            l7.e_2.a().a.c("priority", Integer.toString(priority));
            l7.e_2.a().a.c("tag", tag != null ? tag : "");
            l7.e_2.a().a.c("message", message);
            // The keys are set before recording, and a missing throwable is replaced by one built
            // from the message.
            if (t == null) {
                l7.e_2.a().b(new Throwable(message));
                return;
            }
            l7.e_2.a().b(t);
        }
    }
}
