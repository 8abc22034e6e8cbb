/*
 * A callback that takes a numeric progress value as a word count and writes the matching plural
 * subtitle into the fragment's words subtitle view.
 */
package app.gamesetup;

import androidx.appcompat.widget.AppCompatTextView;

import com.norvovel.palavrasecreta.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WordsSubtitleUpdater extends Lambda implements Function1 {
    public final GameSetupSettingsFragment fragment;

    public WordsSubtitleUpdater(GameSetupSettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object progress) {
        // intValue truncates any fractional progress. The same count selects the plural form and
        // fills the placeholder, so 1 and 5 can produce different wording.
        int words = ((Number) progress).intValue();
        ((AppCompatTextView) this.fragment.findCachedView(R.id.fragment_game_setup_settings_words_subtitle)).setText(this.fragment.getResources().getQuantityString(R.plurals.gamesetup_words_subtitle, words, Integer.valueOf(words)));
        return Unit.INSTANCE;
    }
}
