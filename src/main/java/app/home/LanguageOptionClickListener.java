/*
 * Opens the language picker when the settings row is tapped: a single-choice dialog lists
 * automatic, Portuguese and English, with the saved id as the checked index. The item listener is
 * given temporarySelectedLanguage, and the OK button gets a LanguageConfirmListener over the same
 * two IntRefs, so the pending pick and the saved value are compared there. Cancel has no listener
 * and only closes the dialog.
 */
package app.home;

import kotlin.jvm.internal.Ref;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.norvovel.palavrasecreta.R;

import app.ui.game.FragmentDialogClickListener;

public final class LanguageOptionClickListener implements View.OnClickListener {
    public final SettingsBottomSheet settingsFragment;
    public final Ref.IntRef selectedLanguage;
    public final Ref.IntRef temporarySelectedLanguage;

    @Override
    public final void onClick(View view) {
        SettingsBottomSheet settingsFragment = this.settingsFragment;
        Ref.IntRef selectedLanguage = this.selectedLanguage;
        Ref.IntRef temporarySelectedLanguage = this.temporarySelectedLanguage;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(settingsFragment.requireContext());
        builder.setTitle(R.string.settings_bottomsheet_language_title);
        // The item order is the id mapping: index 0 is automatic, 1 is Portuguese and 2 is
        // English, which matches the subtitle mapping in SettingsBottomSheet, so
        // selectedLanguage.element serves directly as checkedItem.
        CharSequence[] items = new String[]{settingsFragment.getResources().getString(R.string.settings_bottomsheet_language_option_automatic), settingsFragment.getResources().getString(R.string.settings_bottomsheet_language_option_portuguese), settingsFragment.getResources().getString(R.string.settings_bottomsheet_language_option_english)};
        int checkedItem = selectedLanguage.element;
        FragmentDialogClickListener listener = new FragmentDialogClickListener(1, temporarySelectedLanguage);
        // Single-choice list with the current language preselected
        builder.setSingleChoiceItems(items, checkedItem, listener);
        builder.setNegativeButton(R.string.generic_cancel, null);
        builder.setPositiveButton(R.string.generic_ok, new LanguageConfirmListener(settingsFragment, selectedLanguage, temporarySelectedLanguage));
        builder.show();
    }

    public LanguageOptionClickListener(SettingsBottomSheet settingsFragment, Ref.IntRef selectedLanguage, Ref.IntRef temporarySelectedLanguage) {
        this.settingsFragment = settingsFragment;
        this.selectedLanguage = selectedLanguage;
        this.temporarySelectedLanguage = temporarySelectedLanguage;
    }
}
