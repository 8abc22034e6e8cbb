package app.home;

import android.content.DialogInterface;

import app.firebase.PrefsStore;
import app.util.AppUtils;

/**
 * Handles OK in the language dialog. It saves the chosen id under key 12 and restarts the app.
 */
public final class LanguageConfirmListener implements DialogInterface.OnClickListener {
    public final ua.o_2 selectedLanguage;
    public final ua.o_2 temporarySelectedLanguage;
    public final SettingsBottomSheet settingsFragment;

    public LanguageConfirmListener(SettingsBottomSheet settingsFragment, ua.o_2 selectedLanguage, ua.o_2 temporarySelectedLanguage) {
        this.selectedLanguage = selectedLanguage;
        this.temporarySelectedLanguage = temporarySelectedLanguage;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ua.o_2 selectedLanguage = this.selectedLanguage;
        ua.o_2 temporarySelectedLanguage = this.temporarySelectedLanguage;
        SettingsBottomSheet settingsFragment = this.settingsFragment;
        int flag = SettingsBottomSheet.DEFAULT_FLAG;
        int selectedLanguageId = selectedLanguage.r;
        int temporarySelectedLanguageId = temporarySelectedLanguage.r;
        // An unchanged choice skips both the write and the restart.
        if (selectedLanguageId != temporarySelectedLanguageId) {
            a9.j_2 gson = PrefsStore.gson;
            // The value is written before the restart so the restarted app reads the new language.
            // With no activity, it is saved but not applied.
            PrefsStore.prefs.put(12, temporarySelectedLanguageId);
            androidx.fragment.app.q_2 activity = settingsFragment.p();
            if (activity != null) {
                AppUtils.restartApp(activity);
            }
        }

    }
}
