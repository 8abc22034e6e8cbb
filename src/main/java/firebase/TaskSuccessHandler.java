package firebase;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** Success listener that passes a task's result on to the next step (kind as the caller gives it). */
public final class TaskSuccessHandler implements OnSuccessListener<Object> {
    public final Function1 callback;
    public final int kind;

    public TaskSuccessHandler(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        callback.invoke(result);
    }
}
