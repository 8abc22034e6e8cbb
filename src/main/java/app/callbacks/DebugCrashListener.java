package app.callbacks;

import android.view.View;

import com.norvovel.palavrasecreta.ui.debug.DebugActivity;

/**
 * Every click throws an uncaught RuntimeException on the main thread.
 */
public final class DebugCrashListener implements View.OnClickListener {

    public void onClick(View view) {
        int i = DebugActivity.DEFAULT_VALUE;
        throw new RuntimeException("Test Crash");
    }
}
