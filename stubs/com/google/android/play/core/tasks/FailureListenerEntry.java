package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

/** Stand-in for Play Core's on-failure listener entry: like CompleteListenerEntry, for a failed task only. */
public final class FailureListenerEntry extends CompleteListenerEntry {
    public FailureListenerEntry(Executor executor, Object listener) {
        super(executor, listener);
    }

    @Override
    boolean wants(CompletableTask task) {
        return !task.isSuccessful();
    }
}
