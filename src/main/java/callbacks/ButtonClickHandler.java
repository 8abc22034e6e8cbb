package callbacks;

import android.view.View;

import com.norvovel.palavrasecreta.ui.debug.WordDatabaseActivity;

import app.callbacks2.DebugActionListener;

/** The word database's release-to-debug button: the confirmation of DebugActionListener kind 1. */
public final class ButtonClickHandler implements View.OnClickListener {
    public final int kind;
    public final WordDatabaseActivity activity;

    public ButtonClickHandler(int kind, WordDatabaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new DebugActionListener(kind, activity).onClick(view);
    }
}
