/*
 * One-argument function object that casts its argument to an Exception, rejects null and shows it
 * through the activity's showError. ImportSuccessHandler passes it as the failure callback for the
 * word-list download.
 */
package com.norvovel.palavrasecreta.ui.debug;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImportFailureHandler extends Lambda implements Function1 {
    public final WordImporterActivity activity;

    public ImportFailureHandler(WordImporterActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object failure) {
        Exception e = (Exception) failure;
        Intrinsics.checkNotNullParameter(e, "it");
        activity.showError(e);
        return Unit.INSTANCE;
    }
}
