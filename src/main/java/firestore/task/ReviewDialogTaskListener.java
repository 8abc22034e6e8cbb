/*
 * Groups three unrelated callbacks in one stateless class: JSON reading handed to
 * JsonParsers.parseJsonValue, an analytics event when the review flow completes, and section
 * labels for a BubbleSeekBar.
 */
package firestore.task;

import android.util.JsonReader;
import android.util.SparseArray;

import com.xw.repo.BubbleSeekBar;

import java.io.IOException;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ReviewDialogTaskListener implements JsonParsers.JsonReaderParser, OnCompleteListener, BubbleSeekBar.CustomSectionTextArray {
    @Override // JsonParsers.JsonReaderParser
    public final Object readJson(JsonReader reader) throws IOException {
        return JsonParsers.parseJsonValue(reader);
    }

    @Override // OnCompleteListener
    public final void onComplete(Task task) {
        // The task is never inspected, so this event is logged whether the review flow succeeded
        // or failed.
        FirebaseAnalytics.getInstance().logEvent("launchReviewDialog_success");
    }

    /** The skip bar's section texts (0 to 8): its last mark means unlimited skips. */
    @Override // BubbleSeekBar.CustomSectionTextArray
    public final SparseArray<String> onCustomize(int sectionCount, SparseArray<String> texts) {
        // Sets or replaces only the label keyed by sectionCount with the infinity sign, leaving
        // other labels as given, and returns the same array.
        texts.put(sectionCount, "\u221e");
        return texts;
    }
}
