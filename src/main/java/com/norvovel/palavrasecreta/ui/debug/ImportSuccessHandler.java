/*
 * Handles the first import step's successful result by storing a mutable copy of the received list
 * as the activity's known words. It then starts a background thread running WordListDownloader,
 * with WordFrequencyParser as the success callback and ImportFailureHandler for failures.
 */
package com.norvovel.palavrasecreta.ui.debug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.callbacks.WordListDownloader;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImportSuccessHandler extends Lambda implements Function1 {
    public final WordImporterActivity activity;

    public ImportSuccessHandler(WordImporterActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object results) {
        List wordList = (List) results;
        Intrinsics.checkNotNullParameter(wordList, "it");
        // The copy is a new list, so later changes to knownWords do not touch the list that was
        // passed in.
        List copy = CollectionsKt.toMutableList((Collection) wordList);
        activity.knownWords = copy;
        WordFrequencyParser onDone = new WordFrequencyParser(activity);
        ImportFailureHandler onFailure = new ImportFailureHandler(activity);
        // The download runs on a new thread, so this invoke returns at once.
        new Thread(new WordListDownloader(activity, onFailure, onDone)).start();
        return Unit.INSTANCE;
    }
}
