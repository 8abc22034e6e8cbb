package app.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.norvovel.palavrasecreta.R;

import app.firebase.PrefsStore;

/**
 * Handles OK in the theme dialog. It saves the chosen id under key 13 and switches the night mode.
 */
public final class ThemeConfirmListener implements DialogInterface.OnClickListener {
    public final SettingsBottomSheet settingsFragment;
    public final ua.o_2 selectedTheme;
    public final ua.o_2 temporarySelectedTheme;

    public ThemeConfirmListener(SettingsBottomSheet settingsFragment, ua.o_2 selectedTheme, ua.o_2 temporarySelectedTheme) {
        this.selectedTheme = selectedTheme;
        this.temporarySelectedTheme = temporarySelectedTheme;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ua.o_2 selectedTheme = this.selectedTheme;
        ua.o_2 temporarySelectedTheme = this.temporarySelectedTheme;
        SettingsBottomSheet settingsFragment = this.settingsFragment;
        int flag = SettingsBottomSheet.DEFAULT_FLAG;
        int selectedThemeId = selectedTheme.r;
        int temporarySelectedThemeId = temporarySelectedTheme.r;
        // If the choice equals the saved theme, nothing is written and the activity is not
        // recreated.
        if (selectedThemeId != temporarySelectedThemeId) {
            a9.j_2 gson = PrefsStore.gson;
            // Key 13 is the same key SettingsBottomSheet reads its theme from.
            PrefsStore.prefs.put(13, temporarySelectedThemeId);
            TextView subtitle = (AppCompatTextView)settingsFragment.findCachedView(R.id.bottomsheet_settings_theme_subtitle);
            int currentThemeId = selectedTheme.r;
            // 2 is the default, so only ids 1 and "other" need branches below. For example, id 0
            // gives -1.
            int nightMode = 2;
            subtitle.setText(settingsFragment.z(currentThemeId != 1
                    ? currentThemeId != 2 ? R.string.settings_bottomsheet_theme_option_automatic
                    : R.string.settings_bottomsheet_theme_option_dark : R.string.settings_bottomsheet_theme_option_light));
            // 1 = light, 2 = dark, anything else follows the system (-1)
            int newThemeId = temporarySelectedTheme.r;
            if (newThemeId != 1) {
                if (newThemeId != 2) {
                    nightMode = -1;
                }
            } else {
                nightMode = 1;
            }
            e.j_2.v(nightMode);
            // The preference is already saved before this point. Without an activity, nothing is
            // recreated.
            Activity activity = settingsFragment.p();
            if (activity != null) {
                activity.recreate();
            }
        }
    }
}
