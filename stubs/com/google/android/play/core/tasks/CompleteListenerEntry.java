package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

/** Stand-in for Play Core's on-complete listener entry: runs the OnCompleteListener on the executor. */
public class CompleteListenerEntry {
    public final Executor executor;
    public final Object listener;

    public CompleteListenerEntry(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    boolean wants(CompletableTask task) {
        return true;
    }

    final void dispatch(final CompletableTask task) {
        if (wants(task)) {
            executor.execute(() -> ((OnCompleteListener) listener).onComplete(task));
        }
    }
}
