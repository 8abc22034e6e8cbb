/*
 * Undo reads the first entry of undoHistory and puts its word back at the front of wordQueue with
 * -1 as the second value. It then drops that entry, clears the last-decision button and refreshes
 * status and suggestions. Unless a matching pending entry already exists, it writes the word to
 * the importer Firestore document: an entry with -1 goes to banWords as a string, and any other
 * value goes to newWords as a Word. Each write gets a success callback on the main thread and then
 * a completion listener.
 */
package app.callbacks;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.google.android.material.button.MaterialButton;
import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.models.Word;
import com.norvovel.palavrasecreta.ui.debug.WordImporterActivity;
import com.norvovel.palavrasecreta.ui.tutorial.TutorialActivity;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import com.google.firebase.firestore.FieldValue;
import app.firebase.DualCallback;
import app.listeners.CallbackDispatcher;
import app.listeners.NoopTaskListener;
import app.listeners.WriteCompleteLogger;
import app.logging.Logger;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.ui.game.GameFragment;

/**
 * Click handler where kind 0 undoes the last importer decision, 1 toggles pause, and any other value
 * acts as back.
 */
public final class WordActionClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor. Any value other than 0 or 1 takes the back branch.
     */
    public final int kind;
    public final Object target;

    public final void onClick(View view) {
        Task task;
        OnCompleteListener completeListener;
        if (this.kind != 0) {
            if (this.kind != 1) {
                ComponentActivity tutorialActivity = (TutorialActivity) this.target;
                tutorialActivity.onBackPressed();
                return;
            }
            GameFragment fragment = (GameFragment) this.target;
            if (fragment.paused) {
                fragment.resumeGame();
            } else {
                fragment.pauseGame(true);
            }
        } else {
            WordImporterActivity importer = (WordImporterActivity) this.target;
            // With an empty history the click does nothing.
            if (!importer.undoHistory.isEmpty()) {
                Pair first = (Pair) CollectionsKt.first(importer.undoHistory);
                // The requeued pair always carries -1, whatever the entry's classification was.
                // For the entry ("casa", 2), ("casa", -1) is inserted at index 0.
                importer.wordQueue.add(0, new Pair(first.getFirst(), Integer.valueOf(-1)));
                ArrayList history = importer.undoHistory;
                if (history.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                // The entry is removed only after the word has been requeued, so each undo
                // consumes exactly one history entry.
                history.remove(0);
                ((MaterialButton) importer.findCachedView(R.id.activity_importer_last)).setText("");
                importer.updateStatus();
                importer.updateSuggestions();
                // When first is a ban (-1), the word is appended to banWords unless pendingBanWords
                // already has a match.
                if (((Number) first.getSecond()).intValue() == -1) {
                    // When a match is found, the method returns before any write, so no listener
                    // is attached for this undo.
                    if (!CollectionsKt.any(importer.pendingBanWords, new EqualsStringPredicate(first))) {
                        // arrayUnion adds the word only if banWords does not already contain it.
                        task = importer.wordImporterDoc.update("banWords", FieldValue.arrayUnion(first.getFirst()));
                        UndoBanSuccessLogger undoBanSuccessLogger = UndoBanSuccessLogger.INSTANCE;
                        DualCallback banCallback = new DualCallback(undoBanSuccessLogger, 0);
                        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, banCallback);
                        completeListener = new NoopTaskListener();
                    } else {
                        return;
                    }
                } else {
                    StringBuilder undoMessage = new StringBuilder("undo: ");
                    undoMessage.append(importer.pendingUndo);
                    Logger.DEFAULT.log(undoMessage.toString());
                    // A pair in pendingUndo that EqualsPairPredicate accepts stops the write. The
                    // method returns before attaching any listener.
                    if (!CollectionsKt.any(importer.pendingUndo, new EqualsPairPredicate(first))) {
                        StringBuilder undoMessage2 = new StringBuilder("undo 2: ");
                        undoMessage2.append(importer.pendingUndo);
                        Logger.DEFAULT.log(undoMessage2.toString());
                        // The rebuilt Word carries the literal id "tempID", the word text and the
                        // classification number taken from the history entry.
                        Word word = new Word("tempID", (String) first.getFirst(), ((Number) first.getSecond()).intValue());
                        Object[] values = {word};
                        // arrayUnion compares whole values, so a Word with identical fields
                        // already in newWords is not added a second time.
                        task = importer.wordImporterDoc.update("newWords", FieldValue.arrayUnion(values));
                        UndoWordSuccessLogger undoWordSuccessLogger = UndoWordSuccessLogger.INSTANCE;
                        CallbackDispatcher wordCallback = new CallbackDispatcher(6, undoWordSuccessLogger);
                        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, wordCallback);
                        completeListener = new WriteCompleteLogger(4);
                    } else {
                        return;
                    }
                }
                // Both branches reach here with a write started and its success callback already
                // on TaskExecutors.MAIN_THREAD.
                task.addOnCompleteListener(completeListener);
            }
        }
    }

    /**
     * Stores both values without checking that target fits kind.
     */
    public WordActionClickListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
