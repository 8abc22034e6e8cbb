package com.google.android.play.core.tasks;

/**
 * Stand-in for Play Core's Task implementation: lock, listener queue, complete flag and failure.
 * runListenersIfComplete() runs the queued listeners once the task is complete.
 */
public class CompletableTask<T> extends Task {
    public final Object lock = new Object();
    public final ListenerQueue listenerQueue = new ListenerQueue();
    public boolean complete;
    public Exception exception;

    public final void runListenersIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listenerQueue.flush(this);
    }

    public final void setException(Exception failure) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = failure;
        }
        listenerQueue.flush(this);
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }
}
