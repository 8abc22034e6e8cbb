/*
 * Throws an unchecked RuntimeException on every click, so the app crashes on the main thread.
 */
package app.callbacks;

import android.view.View;

public final class DebugCrashListener implements View.OnClickListener {

    public void onClick(View view) {
        throw new RuntimeException("Test Crash");
    }
}
