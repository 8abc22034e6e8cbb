package callbacks;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.norvovel.palavrasecreta.ui.debug.WordDatabaseActivity;

import app.callbacks.ClickDispatcher;
import app.callbacks.DialogClickHandler;
import app.callbacks.NoOpDialogClickListener;

/**
 * The word database's copy buttons: kind 0 asks before copying tempDB to debug (ClickDispatcher
 * kind 0), any other kind asks before copying debug to tempDB (DialogClickHandler kind 0).
 */
public final class PackCopyClickListener implements View.OnClickListener {
    public final int kind;
    public final WordDatabaseActivity activity;

    public PackCopyClickListener(int kind, WordDatabaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            new ClickDispatcher(0, activity).onClick(view);
            return;
        }
        new MaterialAlertDialogBuilder(activity)
                .setMessage("migrate all debug to tempDB")
                .setPositiveButton("OK", new DialogClickHandler(0, activity))
                .setNegativeButton("CANCELAR", new NoOpDialogClickListener())
                .show();
    }
}
