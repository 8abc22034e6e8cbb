/*
 * A callback that takes a numeric progress value as a skip count and writes the matching plural
 * subtitle into the fragment's skip subtitle view.
 */
package app.gamesetup;

import androidx.appcompat.widget.AppCompatTextView;

import com.norvovel.palavrasecreta.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SkipSubtitleUpdater extends Lambda implements Function1 {
    public final GameSetupSettingsFragment fragment;

    public SkipSubtitleUpdater(GameSetupSettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object progress) {
        // Any Number is accepted and truncated by intValue. The same count selects the plural form
        // and fills the placeholder, so 1 and 3 can produce different wording.
        int skips = ((Number) progress).intValue();
        ((AppCompatTextView) this.fragment.findCachedView(R.id.fragment_game_setup_settings_skip_subtitle)).setText(this.fragment.getResources().getQuantityString(R.plurals.gamesetup_skip_subtitle, skips, Integer.valueOf(skips)));
        return Unit.INSTANCE;
    }
}
