/*
 * A one-argument Kotlin function object tied to the WordDatabaseActivity it holds. Each invoke
 * overwrites that activity's packs and adapter fields and sets the new adapter on the recycler
 * view, which replaces any adapter set earlier.
 */
package callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.models.WordPack;
import com.norvovel.palavrasecreta.ui.debug.WordDatabaseActivity;

import java.util.List;

import app.callbacks.WordDatabaseAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Takes the loaded packs of the word database: stores them and lists them in a new adapter. */
public final class PacksLoadedCallback extends Lambda implements Function1 {
    public final WordDatabaseActivity activity;

    public PacksLoadedCallback(WordDatabaseActivity activity) {
        // Arity 1 matches Function1.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object packs) {
        activity.wordPacks = (List<WordPack>) packs;
        // The adapter reads activity.wordPacks, so that field must be assigned first.
        activity.adapter = new WordDatabaseAdapter(activity.wordPacks, activity);
        ((RecyclerView) activity.findCachedView(R.id.activity_word_database_recycler)).setAdapter(activity.adapter);
        return Unit.INSTANCE;
    }
}
