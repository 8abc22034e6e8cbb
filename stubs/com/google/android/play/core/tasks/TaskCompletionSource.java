package com.google.android.play.core.tasks;

/** Stand-in for Play Core's TaskCompletionSource: its task is task. */
public final class TaskCompletionSource {
    public final CompletableTask task = new CompletableTask();
}
