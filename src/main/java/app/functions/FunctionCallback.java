package app.functions;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** Success listener that passes a task's result to its callback. */
public final class FunctionCallback implements OnSuccessListener<Object> {
    public final Function1 callback;

    public FunctionCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        callback.invoke(result);
    }
}
