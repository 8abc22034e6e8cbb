package v6;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for Play Core's task executors: a runs on the main thread. */
public final class e_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final Executor a = MAIN::post;
}
