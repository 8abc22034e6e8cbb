package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Completion listener that does nothing; the undo of a saved ban only needs its success log. */
public final class NoopTaskListener implements OnCompleteListener<Object> {
    @Override
    public void onComplete(Task<Object> task) {
    }
}
