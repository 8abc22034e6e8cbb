package com.google.android.play.core.tasks;

import java.util.ArrayDeque;

/** Stand-in for Play Core's task listener queue: add queues a listener, flush runs and drops the queued ones. */
public final class ListenerQueue {
    private final ArrayDeque<CompleteListenerEntry> queue = new ArrayDeque<>();

    public synchronized void add(CompleteListenerEntry listener) {
        queue.add(listener);
    }

    public void flush(CompletableTask task) {
        CompleteListenerEntry listener;
        while (true) {
            synchronized (this) {
                listener = queue.poll();
            }
            if (listener == null) {
                return;
            }
            listener.dispatch(task);
        }
    }
}
