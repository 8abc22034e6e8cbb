package com.norvovel.palavrasecreta.ui.debug;

import app.callbacks2.MainActionListener;

/** The debug menu's setup button: opens a new game's setup, as MainActionListener kind 0 does. */
public final class ValidResetAlert {
    public final DebugActivity activity;

    public ValidResetAlert(DebugActivity activity) {
        this.activity = activity;
    }

    public final void show() {
        new MainActionListener(0, activity).onClick(null);
    }
}
