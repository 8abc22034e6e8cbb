/*
 * Handles a freshly loaded list of word packs for the importer screen. It stores the list on the
 * activity and appends one difficulty summary line per pack to skippedWords, then fetches the
 * activity's wordImporterDoc. On success, the document passes on the main thread through
 * DebugLoadCallback to an ImportNewWords step built from onPacksLoaded, the packs and the
 * activity. On failure, the exception passes to onLoadError through DebugErrorCallback.
 * wordImporterDoc must already be set when invoke runs.
 */
package app.callbacks;

import com.google.android.gms.tasks.TaskExecutors;

import com.google.android.gms.tasks.Task;

import app.firebase.DebugErrorCallback;
import app.firebase.DebugLoadCallback;
import com.norvovel.palavrasecreta.models.Word;
import com.norvovel.palavrasecreta.models.WordPack;
import com.norvovel.palavrasecreta.ui.debug.ImportErrorHandler;
import com.norvovel.palavrasecreta.ui.debug.ImportSuccessHandler;
import com.norvovel.palavrasecreta.ui.debug.WordImporterActivity;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WordImporterLoadAction extends Lambda implements Function1 {
  
  @Override
  public final Object invoke(Object packs) {
    List wordPacks = (List) packs;
    Intrinsics.checkNotNullParameter(wordPacks, "wordPackList");
    // Replaces the activity's pack list before the summary lines are built.
    activity.wordPacks = wordPacks;

    // One summary line per pack: easy/medium/hard = total
    for (final WordPack wordPack : (List<WordPack>) wordPacks) {
      ArrayList<Word> easyWords = new ArrayList<>();
      for (Word word : wordPack.wordListAsList()) {
        // Difficulty 0, or any value outside 1 to 3, counts only toward the total. For example,
        // "5/3/2 = 12" means two words fall in none of the three groups.
        if (word.getDifficulty() == 1) {
          easyWords.add(word);
        }
      }
      ArrayList<Word> mediumWords = new ArrayList<>();
      for (Word word : wordPack.wordListAsList()) {
        if (word.getDifficulty() == 2) {
          mediumWords.add(word);
        }
      }
      ArrayList<Word> hardWords = new ArrayList<>();
      for (Word word : wordPack.wordListAsList()) {
        if (word.getDifficulty() == 3) {
          hardWords.add(word);
        }
      }
      // Lines are appended and never cleared here, so each load adds one more line per pack.
      activity.skippedWords.add(wordPack.getName() + ": " + easyWords.size() + '/' + mediumWords.size() + '/'
          + hardWords.size() + " = " + wordPack.wordListAsList().size());
    }
    Task importerDocTask = this.activity.wordImporterDoc.get();
    ImportNewWords importNewWords = new ImportNewWords(onPacksLoaded, wordPacks, this.activity);
    DebugLoadCallback loadCallback = new DebugLoadCallback(importNewWords, 2);
    // The success listener is pinned to the main thread. The failure listener below has no
    // executor argument, so it uses the Task default, which is also the main thread.
    importerDocTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, loadCallback);
    importerDocTask.addOnFailureListener(new DebugErrorCallback(onLoadError, 2));
    return Unit.INSTANCE;
  }

  public WordImporterLoadAction(WordImporterActivity activity, ImportSuccessHandler onPacksLoaded, ImportErrorHandler onLoadError) {
    super(1);
    this.activity = activity;
    // The double cast assigns the handler to the Function1 field type without checking its type
    // arguments.
    this.onPacksLoaded = (Function1<List<String>, Unit>) (Function1) onPacksLoaded;
    this.onLoadError = onLoadError;
  }

  public final Function1<Exception, Unit> onLoadError;
  public final WordImporterActivity activity;
  public final Function1<List<String>, Unit> onPacksLoaded;
}
