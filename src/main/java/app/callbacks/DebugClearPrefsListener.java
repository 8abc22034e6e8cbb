/*
 * Clears every entry in the preferences returned by PrefsStore.Prefs.getPreferences() on click,
 * using the synchronous commit so the wipe is written before onClick returns.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.view.View;

import app.firebase.PrefsStore;

public final class DebugClearPrefsListener implements View.OnClickListener {

    public void onClick(View view) {
        SharedPreferences.Editor edit = PrefsStore.Prefs.getPreferences().edit();
        edit.clear();
        edit.commit();
    }
}
