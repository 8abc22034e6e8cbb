package firestore.task;

import android.util.JsonReader;

import com.xw.repo.BubbleSeekBar;

import java.io.IOException;

import review.OnCompleteListener;
import review.Task;

import analytics.AnalyticsLogger;

public final class ReviewDialogTaskListener implements JsonParsers.JsonReaderParser, OnCompleteListener, BubbleSeekBar.j_2 {
    @Override // JsonParsers.JsonReaderParser
    public final Object readJson(JsonReader reader) throws IOException {
        return JsonParsers.parseJsonValue(reader);
    }

    @Override // OnCompleteListener
    public final void onComplete(Task task) {
        // Logged on every completion; the task's outcome is never checked, so failed tasks are
        // logged as success too.
        AnalyticsLogger.getInstance().logEvent("launchReviewDialog_success");
    }
}
