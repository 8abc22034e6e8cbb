/*
 * A callback that takes a numeric progress value as seconds and writes the formatted time subtitle
 * into the fragment's time subtitle view.
 */
package app.gamesetup;

import androidx.appcompat.widget.AppCompatTextView;

import com.norvovel.palavrasecreta.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimeSubtitleUpdater extends Lambda implements Function1 {
    public final GameSetupSettingsFragment fragment;

    public TimeSubtitleUpdater(GameSetupSettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object progress) {
        // A plain string resource is used, not a plural, so the wording does not change with the
        // count. intValue truncates any fractional progress.
        int seconds = ((Number) progress).intValue();
        ((AppCompatTextView) this.fragment.findCachedView(R.id.fragment_game_setup_settings_time_subtitle)).setText(this.fragment.getResources().getString(R.string.gamesetup_time_subtitle, Integer.valueOf(seconds)));
        return Unit.INSTANCE;
    }
}
