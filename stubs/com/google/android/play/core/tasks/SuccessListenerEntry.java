package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

/** Stand-in for Play Core's on-success listener entry: like CompleteListenerEntry, for a successful task only. */
public final class SuccessListenerEntry extends CompleteListenerEntry {
    public SuccessListenerEntry(Executor executor, Object listener) {
        super(executor, listener);
    }

    @Override
    boolean wants(CompletableTask task) {
        return task.isSuccessful();
    }
}
