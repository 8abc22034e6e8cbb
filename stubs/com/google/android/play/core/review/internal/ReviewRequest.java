package com.google.android.play.core.review.internal;

import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.tasks.TaskCompletionSource;

/** Stand-in for Play Core's review request: with no service to ask, it fails the task. */
public final class ReviewRequest implements Runnable {
    public final ReviewService service;
    public final TaskCompletionSource source;

    public ReviewRequest(ReviewService service, TaskCompletionSource source, TaskCompletionSource sameSource) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        source.task.setException(new ReviewException());
    }
}
