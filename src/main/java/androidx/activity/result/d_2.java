package androidx.activity.result;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import timber.log.Timber;

/**
 * Small helpers of the app: string joining, the check that a preference key is set (0 stands for
 * none), and a task listener that logs how a write ended.
 */
public final class d_2 implements OnCompleteListener<Object> {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    public static String f(String first, String second) {
        return first + second;
    }

    public static void i(int value, String name) {
        if (value == 0) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    @Override
    public void onComplete(Task<Object> task) {
        Timber.d("write %d complete: %s", kind, task.isSuccessful());
    }
}
