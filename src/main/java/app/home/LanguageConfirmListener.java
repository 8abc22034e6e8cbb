/*
 * Handles the OK button of the language dialog: when the pending choice differs from the current
 * one, it stores the new id under preference key 12 and restarts the app through
 * AppUtils.restartApp. The two IntRefs are shared with LanguageOptionClickListener and
 * SettingsBottomSheet, so it reads whatever the dialog's item listener last left in the pending
 * ref.
 */
package app.home;

import kotlin.jvm.internal.Ref;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;


import app.firebase.PrefsStore;
import app.util.AppUtils;

public final class LanguageConfirmListener implements DialogInterface.OnClickListener {
    public final Ref.IntRef selectedLanguage;
    public final Ref.IntRef temporarySelectedLanguage;
    public final SettingsBottomSheet settingsFragment;

    public LanguageConfirmListener(SettingsBottomSheet settingsFragment, Ref.IntRef selectedLanguage, Ref.IntRef temporarySelectedLanguage) {
        this.selectedLanguage = selectedLanguage;
        this.temporarySelectedLanguage = temporarySelectedLanguage;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Ref.IntRef selectedLanguage = this.selectedLanguage;
        Ref.IntRef temporarySelectedLanguage = this.temporarySelectedLanguage;
        SettingsBottomSheet settingsFragment = this.settingsFragment;
        int selectedLanguageId = selectedLanguage.element;
        int temporarySelectedLanguageId = temporarySelectedLanguage.element;
        // Equal ids mean nothing changed. For example, current 0 and pending 0 cause no write and
        // no restart, while current 0 and pending 2 write 2.
        if (selectedLanguageId != temporarySelectedLanguageId) {
            PrefsStore.Prefs.put(12, temporarySelectedLanguageId);
            FragmentActivity activity = settingsFragment.getActivity();
            // With a detached sheet the preference is still saved, but no restart happens.
            if (activity != null) {
                AppUtils.restartApp(activity);
            }
        }

    }
}
