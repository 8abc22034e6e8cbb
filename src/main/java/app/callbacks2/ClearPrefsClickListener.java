package app.callbacks2;

import a9.AppSession;
import app.firebase.PrefsStore;
import ua.Intrinsics;

/**
 * Removes every key in the file from getPreferences().
 */
public final class ClearPrefsClickListener implements android.view.View.OnClickListener {
  
  @Override public final void onClick(android.view.View view) {
    AppSession appSession = PrefsStore.INSTANCE;
    android.content.SharedPreferences.Editor editor = PrefsStore.prefs.getPreferences().edit();
    Intrinsics.checkNotNullExpressionValue(editor, "editor");
    // commit() writes synchronously on the click thread, and its boolean result is ignored.
    editor.clear();
    editor.commit();
  }

}
