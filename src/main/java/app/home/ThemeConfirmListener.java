/*
 * Applies a confirmed theme choice from the theme dialog's OK button. If the pending id differs
 * from the saved one, it stores it under preference key 13 and copies it into the shared
 * selectedTheme so a reopened dialog checks it. It then rewrites the sheet's theme subtitle, sets
 * AppCompat's default night mode and recreates the activity.
 */
package app.home;

import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;


import com.norvovel.palavrasecreta.R;

import app.firebase.PrefsStore;

public final class ThemeConfirmListener implements DialogInterface.OnClickListener {
    public final SettingsBottomSheet settingsFragment;
    public final Ref.IntRef selectedTheme;
    public final Ref.IntRef temporarySelectedTheme;

    public ThemeConfirmListener(SettingsBottomSheet settingsFragment, Ref.IntRef selectedTheme, Ref.IntRef temporarySelectedTheme) {
        this.selectedTheme = selectedTheme;
        this.temporarySelectedTheme = temporarySelectedTheme;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Ref.IntRef selectedTheme = this.selectedTheme;
        Ref.IntRef temporarySelectedTheme = this.temporarySelectedTheme;
        SettingsBottomSheet settingsFragment = this.settingsFragment;
        int selectedThemeId = selectedTheme.element;
        int temporarySelectedThemeId = temporarySelectedTheme.element;
        // No change means no write and no recreate; for example, saved 2 and pending 2 do nothing.
        if (selectedThemeId != temporarySelectedThemeId) {
            PrefsStore.Prefs.put(13, temporarySelectedThemeId);
            selectedTheme.element = temporarySelectedThemeId;
            // The subtitle is updated in place before the activity is recreated further down.
            TextView subtitle = (AppCompatTextView)settingsFragment.findCachedView(R.id.bottomsheet_settings_theme_subtitle);
            int currentThemeId = selectedTheme.element;
            // MODE_NIGHT_YES (dark) is the default, so only ids 1 and "other" need branches below.
            // For example, id 0 gives MODE_NIGHT_FOLLOW_SYSTEM.
            int nightMode = AppCompatDelegate.MODE_NIGHT_YES;
            subtitle.setText(settingsFragment.getString(currentThemeId != 1
                    ? currentThemeId != 2 ? R.string.settings_bottomsheet_theme_option_automatic
                    : R.string.settings_bottomsheet_theme_option_dark : R.string.settings_bottomsheet_theme_option_light));
            // 1 = light, 2 = dark, anything else follows the system
            int newThemeId = temporarySelectedTheme.element;
            // Worked example: pending 1 sets MODE_NIGHT_NO, while pending 2 keeps MODE_NIGHT_YES.
            if (newThemeId != 1) {
                if (newThemeId != 2) {
                    nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                }
            } else {
                nightMode = AppCompatDelegate.MODE_NIGHT_NO;
            }
            // setDefaultNightMode applies app-wide, and recreate() then rebuilds the current
            // activity; the rebuild is skipped when the sheet is detached and getActivity() is
            // null.
            AppCompatDelegate.setDefaultNightMode(nightMode);
            Activity activity = settingsFragment.getActivity();
            if (activity != null) {
                activity.recreate();
            }
        }
    }
}
