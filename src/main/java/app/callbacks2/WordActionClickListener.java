package app.callbacks2;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.google.android.material.button.MaterialButton;
import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.models.Word;
import com.norvovel.palavrasecreta.ui.debug.WordImporterActivity;
import com.norvovel.palavrasecreta.ui.tutorial.TutorialActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.NoSuchElementException;

import app.callbacks.CallbackAdapter;
import app.fields.FieldValues;
import app.functions.FunctionCallback;
import app.listeners.NoopTaskListener;
import app.logging.Logger;
import app.tasks.MainExecutor;
import app.tasks.TaskCompleteListener;
import app.tasks.TaskHandle;
import app.ui.game.GameFragment;

/**
 * Click handler where $t 0 undoes the last importer decision, 1 toggles pause, and any other value
 * acts as back.
 */
public final class WordActionClickListener implements View.OnClickListener {
    public final int $t;
    public final Object $this;

    public final void onClick(View view) {
        TaskHandle task;
        TaskCompleteListener completeListener;
        int type = this.$t;
        if (type != 0) {
            if (type != 1) {
                ComponentActivity tutorialActivity = (TutorialActivity) this.$this;
                int i4 = TutorialActivity.DEFAULT_VALUE;
                tutorialActivity.onBackPressed();
                return;
            }
            GameFragment fragment = (GameFragment) this.$this;
            int i5 = GameFragment.INITIAL_INDEX;
            // Same toggle as ViewClickListener case 1.
            if (fragment.paused) {
                fragment.resumeGame();
            } else {
                fragment.pauseGame(true);
            }
        } else {
            WordImporterActivity importer = (WordImporterActivity) this.$this;
            int i6 = WordImporterActivity.ZERO;
            // An empty history makes undo do nothing.
            if (!importer.undoHistory.isEmpty()) {
                la.d_2 first = (la.d_2) ma.g_2.C(importer.undoHistory);
                // The entry goes back to the front of the queue with -1 in place of its second
                // value.
                importer.wordQueue.add(0, new la.d_2(first.r, Integer.valueOf(-1)));
                ArrayList arrayList = importer.undoHistory;
                if (arrayList.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                arrayList.remove(0);
                ((MaterialButton) importer.findCachedView(R.id.activity_importer_last)).setText("");
                importer.updateStatus();
                importer.updateSuggestions();
                // When first.s is -1, the word is appended to banWords unless pendingBanWords
                // already has a match.
                if (((Number) first.s).intValue() == -1) {
                    if (!ma.f_2.A(importer.pendingBanWords, new EqualsStringPredicate(first))) {
                        FieldValues.Factory banFactory = FieldValues.DEFAULT;
                        task = (TaskHandle) importer.wordImporterDoc.d(new FieldValues.ArrayValue(Arrays.asList(first.r)), "banWords");
                        UndoBanSuccessLogger undoBanSuccessLogger = UndoBanSuccessLogger.INSTANCE;
                        FunctionCallback banCallback = new FunctionCallback(undoBanSuccessLogger);
                        task.addListenerOn(MainExecutor.MAIN, banCallback);
                        completeListener = new NoopTaskListener();
                    } else {
                        // A match returns early, so no write starts and no complete listener is
                        // attached.
                        return;
                    }
                } else {
                    // Otherwise the word is written as a Word with id "tempID" into newWords,
                    // unless pendingUndo already holds a matching pair.
                    StringBuilder undoMessage = androidx.activity.f_2.h("undo: ");
                    undoMessage.append(importer.pendingUndo);
                    Logger.DEFAULT.log(undoMessage.toString());
                    if (!ma.f_2.A(importer.pendingUndo, new EqualsPairPredicate(first))) {
                        StringBuilder undoMessage2 = androidx.activity.f_2.h("undo 2: ");
                        undoMessage2.append(importer.pendingUndo);
                        Logger.DEFAULT.log(undoMessage2.toString());
                        Word word = new Word("tempID", (String) first.r, ((Number) first.s).intValue());
                        Object[] objArr = {word};
                        FieldValues.Factory factory = FieldValues.DEFAULT;
                        task = (TaskHandle) importer.wordImporterDoc.d(new FieldValues.ArrayValue(Arrays.asList(objArr)), "newWords");
                        UndoWordSuccessLogger undoWordSuccessLogger = UndoWordSuccessLogger.INSTANCE;
                        CallbackAdapter wordCallback = new CallbackAdapter(6, undoWordSuccessLogger);
                        task.addListenerOn(MainExecutor.MAIN, wordCallback);
                        completeListener = new androidx.activity.result.d_2(4);
                    } else {
                        return;
                    }
                }
                // Both branches reach here with a write started and its success callback already
                // on MainExecutor.MAIN.
                task.addCompleteListener(completeListener);
            }
        }
    }

    public WordActionClickListener(int i, Object obj) {
        super();
        this.$t = i;
        this.$this = obj;
    }
}
