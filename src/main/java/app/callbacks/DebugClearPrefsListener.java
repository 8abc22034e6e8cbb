package app.callbacks;

import android.content.SharedPreferences;
import android.view.View;

import com.norvovel.palavrasecreta.ui.debug.DebugActivity;

import app.firebase.PrefsStore;
import app.session.AppSession;

public final class DebugClearPrefsListener implements View.OnClickListener {

    /**
     * Clears every key. Unlike apply, commit writes synchronously on the click thread.
     */
    public void onClick(View view) {
        int i = DebugActivity.DEFAULT_VALUE;
        AppSession session = PrefsStore.session;
        SharedPreferences.Editor edit = PrefsStore.Prefs.getPreferences().edit();
        edit.clear();
        edit.commit();
    }
}
