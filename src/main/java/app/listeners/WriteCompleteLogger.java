/*
 * Logs at debug level the kind number given at construction and whether the finished task
 * succeeded; for example, kind 2 with a failed task logs "write 2 complete: false".
 */
package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import timber.log.Timber;

/** Logs how a write ended. */
public final class WriteCompleteLogger implements OnCompleteListener<Object> {
    public final int kind;

    public WriteCompleteLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
        Timber.d("write %d complete: %s", kind, task.isSuccessful());
    }
}
