package com.norvovel.palavrasecreta.ui.debug;

import app.callbacks2.ViewClickListener;

/** The debug menu's log button: logs the analytics test event, as ViewClickListener kind 0 does. */
public final class DebugActivityAlert {
    public final DebugActivity activity;

    public DebugActivityAlert(DebugActivity activity) {
        this.activity = activity;
    }

    public final void show() {
        new ViewClickListener(0, activity).onClick(null);
    }
}
