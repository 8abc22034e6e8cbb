package review;

import android.app.Activity;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import firestore.task.ReviewDialogTaskListener;

import timber.log.Timber;

/**
 * Completion of the in-app review request (AppUtils.launchReviewFlow): with the review info the
 * review flow runs and its end goes to ReviewDialogTaskListener; without it nothing is shown.
 */
public final class ReviewCompleteListener implements OnCompleteListener {
    public final q2.l_2 manager;
    public final Activity activity;

    public ReviewCompleteListener(q2.l_2 manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            // No review service (no Play Store): the request failed, so no review is offered.
            Timber.d("launchReviewDialog: review info not available");
            return;
        }
        // The review flow shows nothing on a device without the review service and ends at once.
        new ReviewDialogTaskListener().onComplete(task);
    }
}
