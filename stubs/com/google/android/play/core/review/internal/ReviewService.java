package com.google.android.play.core.review.internal;

import android.content.Context;

import com.google.android.play.core.internal.PlayCoreLogger;
import com.google.android.play.core.tasks.TaskCompletionSource;

/**
 * Stand-in for Play Core's in-app review service: the package name and the logger. There is no
 * Play Store here, so the service connection is always null and a review request fails at once.
 */
public final class ReviewService {
    public static final PlayCoreLogger LOGGER = new PlayCoreLogger("ReviewService");
    public final Connection connection = null;
    public final String packageName;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
    }

    /** The review service connection: queueRequest queues a request. */
    public interface Connection {
        void queueRequest(Runnable request, TaskCompletionSource source);
    }
}
