/*
 * On any click, removes every entry from the preferences held by PrefsStore.Prefs. commit writes
 * synchronously, so the clear is stored before onClick returns.
 */
package app.callbacks;

import app.firebase.PrefsStore;
import kotlin.jvm.internal.Intrinsics;

public final class ClearPrefsClickListener implements android.view.View.OnClickListener {
  
  @Override public final void onClick(android.view.View view) {
    android.content.SharedPreferences.Editor editor = PrefsStore.Prefs.getPreferences().edit();
    Intrinsics.checkNotNullExpressionValue(editor, "editor");
    editor.clear();
    editor.commit();
  }

}
