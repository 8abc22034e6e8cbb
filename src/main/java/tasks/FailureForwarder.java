package tasks;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

/** Failure listener that passes a task's exception to its callback. */
public final class FailureForwarder implements OnFailureListener {
    public final Function1 callback;

    public FailureForwarder(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception exception) {
        callback.invoke(exception);
    }
}
