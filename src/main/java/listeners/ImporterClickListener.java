/*
 * Click handler for a debug-screen button: it starts WordImporterActivity from the DebugActivity
 * it holds, using an explicit Intent with no extras and no launch options.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norvovel.palavrasecreta.ui.debug.DebugActivity;
import com.norvovel.palavrasecreta.ui.debug.WordImporterActivity;

/** The debug menu's importer button: opens the word importer. */
public final class ImporterClickListener implements View.OnClickListener {
    /**
     * The activity serves as both the Context that builds the Intent and the activity that starts
     * it.
     */
    public final DebugActivity activity;

    public ImporterClickListener(DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ContextCompat.startActivity(activity, new Intent(activity, WordImporterActivity.class), null);
    }
}
