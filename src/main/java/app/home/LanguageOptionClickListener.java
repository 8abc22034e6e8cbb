package app.home;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.norvovel.palavrasecreta.R;

import app.ui.game.FragmentDialogClickListener;

/**
 * Opens the language picker. Item positions are automatic, Portuguese and English, which are ids
 * 0, 1 and 2. The stored id is used directly as the checked position, so it must stay in 0..2.
 */
public final class LanguageOptionClickListener implements View.OnClickListener {
    public final SettingsBottomSheet settingsFragment;
    public final ua.o_2 selectedLanguage;
    public final ua.o_2 temporarySelectedLanguage;

    @Override
    public final void onClick(View view) {
        SettingsBottomSheet settingsFragment = this.settingsFragment;
        ua.o_2 selectedLanguage = this.selectedLanguage;
        ua.o_2 temporarySelectedLanguage = this.temporarySelectedLanguage;
        int flag = SettingsBottomSheet.DEFAULT_FLAG;
        r5.b_2 builder = new r5.b_2(settingsFragment.a0());
        builder.g(R.string.settings_bottomsheet_language_title);
        CharSequence[] items = new String[]{settingsFragment.w().getString(R.string.settings_bottomsheet_language_option_automatic), settingsFragment.w().getString(R.string.settings_bottomsheet_language_option_portuguese), settingsFragment.w().getString(R.string.settings_bottomsheet_language_option_english)};
        int checkedItem = selectedLanguage.r;
        // Dialog choices go only into the temporary holder. The saved value changes only when OK
        // runs LanguageConfirmListener.
        FragmentDialogClickListener listener = new FragmentDialogClickListener(1, temporarySelectedLanguage);
        // Single-choice list with the current language preselected
        AlertController.b_2 params = builder.a;
        params.m = items;
        params.o = listener;
        params.q = checkedItem;
        params.p = true;
        builder.e(R.string.generic_cancel, null);
        builder.f(R.string.generic_ok, new LanguageConfirmListener(settingsFragment, selectedLanguage, temporarySelectedLanguage));
        builder.c();
    }

    public LanguageOptionClickListener(SettingsBottomSheet settingsFragment, ua.o_2 selectedLanguage, ua.o_2 temporarySelectedLanguage) {
        this.settingsFragment = settingsFragment;
        this.selectedLanguage = selectedLanguage;
        this.temporarySelectedLanguage = temporarySelectedLanguage;
    }
}
