/*
 * Debug screen that lists word packs read from Firestore, with checkbox filters, a search box and
 * pack-copy buttons. onCreate inflates the layout, wires every control and registers a collection
 * listener on debug/packConfig/<language code>; loaded packs reach PacksLoadedCallback, and errors
 * go to InGameWordsErrorLogger. The search box passes its text to the adapter and reapplies the
 * filters. Word edits come back through onWordUpdated, which finds the pack in wordPacks and
 * writes the word into that pack's "words" array under tempDB/packConfig/<language code>. After
 * Firestore confirms the write, the local copy of the pack is updated.
 */
package com.norvovel.palavrasecreta.ui.debug;

import com.google.android.gms.tasks.OnFailureListener;

import com.google.android.gms.tasks.TaskExecutors;

import app.util.AppUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.models.Word;
import com.norvovel.palavrasecreta.models.WordPack;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.ui.MainActivity;

import app.firebase.ActivityErrorForwarder;
import app.firebase.DualCallback;
import app.firebase.VoidRunnableAdapter;
import app.firebase.WordPackRepository;
import app.firebase.WordUploadLambda;

import kotlin.Unit;

import app.callbacks.DebugActionListener;
import app.callbacks.DefaultPackFilterListener;
import callbacks.FilterCheckedListener;
import app.callbacks.HardFilterListener;
import app.callbacks.InGameWordsErrorLogger;
import callbacks.PackCopyClickListener;
import app.callbacks.PackSnapshotMapper;
import callbacks.PacksLoadedCallback;
import app.callbacks.PremiumPackFilterListener;
import app.callbacks.TempPackFilterListener;
import app.callbacks.WordDatabaseAdapter;
import app.callbacks.WordEditListener;

import app.callbacks.ClickDispatcher;

import app.callbacks.CheckedChangeDispatcher;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WordDatabaseActivity extends MainActivity implements WordEditListener {
    /**
     * Stays null until assigned outside this class; getAdapter throws while it is null, so callers
     * must wait until the packs have loaded.
     */
    public WordDatabaseAdapter adapter;
    /**
     * Maps view ids (boxed Integers) to views already found, so repeated lookups skip
     * findViewById.
     */
    public LinkedHashMap viewCache;
    /**
     * Starts empty, so an update that arrives before any packs are stored finds no pack and writes
     * nothing.
     */
    public List<WordPack> wordPacks;

    public WordDatabaseActivity() {
        super();
        this.wordPacks = new ArrayList();
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public final void onWordUpdated(final Word word, final String packId) {
        Intrinsics.checkNotNullParameter(word, "word");
        Intrinsics.checkNotNullParameter(packId, "packId");
        WordPack found = null;
        for (WordPack candidate : wordPacks) {
            if (Intrinsics.areEqual(candidate.getId(), packId)) {
                found = candidate;
                break;
            }
        }
        final WordPack pack = found;
        if (pack != null) {
            // Whether this is null decides between adding a new word and replacing an existing
            // one.
            Word oldWord = (Word) pack.getWordList().get(word.getId());

            // Runs only after Firestore reports success, so a failed save leaves the in-memory
            // pack unchanged.
            final class OnSaved extends Lambda implements Function0 {
                OnSaved() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    Toast.makeText(WordDatabaseActivity.this, "Salvo!", Toast.LENGTH_SHORT).show();
                    pack.getWordList().put(word.getId(), word);
                    return Unit.INSTANCE;
                }
            }
            OnSaved onSaved = new OnSaved();

            // Shows the exception text in a long toast; the local pack is not modified.
            final class OnSaveFailed extends Lambda implements Function1 {
                OnSaveFailed() {
                    super(1);
                }

                @Override
                public final Object invoke(Object failure) {
                    Exception e = (Exception) failure;
                    Intrinsics.checkNotNullParameter(e, "it");
                    Toast.makeText(WordDatabaseActivity.this, "Erro: " + e, Toast.LENGTH_LONG).show();
                    return Unit.INSTANCE;
                }
            }
            OnSaveFailed onSaveFailed = new OnSaveFailed();

            // Edits are written under the tempDB collection, in the document named by packId
            // inside the current language's subcollection.
            DocumentReference packDocument = FirebaseFirestore.getInstance().collection("tempDB").document("packConfig")
                    .collection(AppUtils.getCurrentLanguage(this).getCode()).document(packId);
            // arrayUnion and arrayRemove take varargs, so the single word is wrapped in a
            // one-element array.
            Object[] values = new Object[1];
            Task task;
            OnFailureListener onFailure;
            if (oldWord == null) {
                // add the new word to the pack's word array
                values[0] = word;
                // arrayUnion adds the element only if no equal element is already in the array.
                task = packDocument.update("words", FieldValue.arrayUnion(values));
                VoidRunnableAdapter forwarder = new VoidRunnableAdapter(onSaved);
                DualCallback onSuccess = new DualCallback(forwarder, 0);
                // Success callbacks run on the main thread, so the toast and the map update happen
                // on the UI thread.
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccess);
                onFailure = new DualCallback(onSaveFailed, 0);
            } else {
                // remove the old word first, the replacer then stores the edited one
                values[0] = oldWord;
                // arrayRemove removes only stored elements equal to oldWord. If the stored copy
                // differs, nothing is removed, yet the success path still continues.
                task = packDocument.update("words", FieldValue.arrayRemove(values));
                // Receives the document, the edited word and both callbacks, so the second write
                // reports through the same OnSaved and OnSaveFailed.
                WordUploadLambda replacer = new WordUploadLambda(packDocument, word, onSaved, onSaveFailed);
                DualCallback onSuccess = new DualCallback(replacer, 0);
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccess);
                onFailure = new DualCallback(onSaveFailed, 0);
            }
            // Without an explicit executor, the Tasks API delivers the failure on the main thread.
            task.addOnFailureListener(onFailure);
        }
    }

    /**
     * Kotlin lateinit-style accessor that returns the adapter or throws
     * UninitializedPropertyAccessException. The trailing throw null is never reached, because the
     * call before it always throws.
     */
    public final WordDatabaseAdapter getAdapter() {
        final WordDatabaseAdapter adapter = this.adapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * On a cache hit the stored view is returned. On a miss findViewById is called, and only
     * non-null results are cached, so an id missing from the layout is searched again on every
     * call.
     */
    public final View findCachedView(int id) {
        LinkedHashMap cache = viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }

    @Override // android.app.Activity
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findCachedView call; otherwise findViewById returns null and the
        // setters below throw NullPointerException.
        setContentView(R.layout.activity_word_database);
        ((RecyclerView) findCachedView(R.id.activity_word_database_recycler)).setLayoutManager(new GridLayoutManager(this, 1));
        ((MaterialCheckBox) findCachedView(R.id.activity_word_database_filter_dif1)).setOnCheckedChangeListener(new FilterCheckedListener(1, this));
        ((MaterialCheckBox) findCachedView(R.id.activity_word_database_filter_dif2)).setOnCheckedChangeListener(new FilterCheckedListener(0, this));
        ((MaterialCheckBox) findCachedView(R.id.activity_word_database_filter_dif3)).setOnCheckedChangeListener(new HardFilterListener(this));
        ((MaterialCheckBox) findCachedView(R.id.activity_word_database_filter_default)).setOnCheckedChangeListener(new DefaultPackFilterListener(this));
        ((MaterialCheckBox) findCachedView(R.id.activity_word_database_filter_premium)).setOnCheckedChangeListener(new PremiumPackFilterListener(this));
        ((MaterialCheckBox) findCachedView(R.id.activity_word_database_filter_temp)).setOnCheckedChangeListener(new TempPackFilterListener(this));
        // Receives the mapped packs once the snapshot listener below delivers them.
        final PacksLoadedCallback onPacksLoaded = new PacksLoadedCallback(this);
        final InGameWordsErrorLogger onError = InGameWordsErrorLogger.INSTANCE;
        Intrinsics.checkNotNullParameter(onError, "onError");
        // The listener reads from debug/packConfig/<language code>. PackSnapshotMapper gets both
        // the packs-loaded callback and the error logger, while ActivityErrorForwarder gets this
        // activity and the logger.
        WordPackRepository.INSTANCE.addCollectionListener(
                FirebaseFirestore.getInstance().collection("debug").document("packConfig").collection(AppUtils.getCurrentLanguage(this).getCode()),
                new PackSnapshotMapper(onPacksLoaded, onError), new ActivityErrorForwarder(this, onError));

        // The cached view is a TextInputEditText, used here only through the TextView interface
        // needed to attach a TextWatcher.
        final TextView searchView = (TextInputEditText) findCachedView(R.id.activity_word_database_search);
        Intrinsics.checkNotNullExpressionValue(searchView, "activity_word_database_search");
        // Only onTextChanged does work; the other two callbacks are left empty.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(final Editable s) {
            }

            @Override
            public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // searchText must be set before applyFilters, otherwise the filter runs on the
                // previous text. Each keystroke triggers one full refilter. Before the packs have
                // loaded there is no adapter and nothing to filter.
                if (WordDatabaseActivity.this.adapter == null) return;
                final WordDatabaseAdapter adapter = WordDatabaseActivity.this.getAdapter();
                adapter.searchText = String.valueOf(s);
                adapter.applyFilters();
            }
        });
        ((AppCompatButton) findCachedView(R.id.activity_word_database_debug_to_temp)).setOnClickListener(new PackCopyClickListener(1, this));
        ((AppCompatButton) findCachedView(R.id.activity_word_database_temp_to_debug)).setOnClickListener(new PackCopyClickListener(0, this));
        ((AppCompatButton) findCachedView(R.id.activity_word_database_release_to_debug)).setOnClickListener(new DebugActionListener(1, this));
    }
}
