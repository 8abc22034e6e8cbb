/*
 * One-argument function object that casts its argument to an Exception, rejects null and passes it
 * to the activity's showError, returning Unit.
 */
package com.norvovel.palavrasecreta.ui.debug;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImportErrorHandler extends Lambda implements Function1 {
    public final WordImporterActivity activity;

    public ImportErrorHandler(WordImporterActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object error) {
        // A non-Exception argument fails here with ClassCastException before the null check runs.
        Exception e = (Exception) error;
        Intrinsics.checkNotNullParameter(e, "it");
        activity.showError(e);
        return Unit.INSTANCE;
    }
}
