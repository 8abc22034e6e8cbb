package firebase;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

/** Failure listener that passes a task's exception to its callback (kind as the caller gives it). */
public final class TaskFailureHandler implements OnFailureListener {
    public final Function1 callback;
    public final int kind;

    public TaskFailureHandler(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exception) {
        callback.invoke(exception);
    }
}
