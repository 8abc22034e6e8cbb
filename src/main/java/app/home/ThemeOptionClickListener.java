/*
 * Handles a tap on the theme row in the settings sheet. Without the unlocker purchase it opens
 * PremiumBottomSheet. With the purchase it opens a single-choice dialog of automatic, light and
 * dark, whose item listener receives temporarySelectedTheme and whose OK button runs
 * ThemeConfirmListener over the same shared IntRefs. Cancel has no listener and only closes the
 * dialog.
 */
package app.home;

import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.SecretWordApplication;

import app.ui.MainActivity;
import app.ui.game.GameDialogClickListener;
import app.util.AppUtils;

public final class ThemeOptionClickListener implements View.OnClickListener {
    public final SettingsBottomSheet settingsFragment;
    public final Ref.IntRef selectedTheme;
    public final Ref.IntRef temporarySelectedTheme;

    public ThemeOptionClickListener(SettingsBottomSheet settingsFragment, Ref.IntRef selectedTheme, Ref.IntRef temporarySelectedTheme) {
        this.settingsFragment = settingsFragment;
        this.selectedTheme = selectedTheme;
        this.temporarySelectedTheme = temporarySelectedTheme;
    }

    @Override
    public final void onClick(View view) {
        SettingsBottomSheet settingsFragment = this.settingsFragment;
        Ref.IntRef selectedTheme = this.selectedTheme;
        Ref.IntRef temporarySelectedTheme = this.temporarySelectedTheme;
        Activity activity = settingsFragment.getActivity();
        // A detached fragment or an application that is not a SecretWordApplication yields a null
        // billing client, which goes to isUnlockerPurchased unchanged.
        Application application = activity != null ? activity.getApplication() : null;
        SecretWordApplication secretWordApplication = null;
        if (application instanceof SecretWordApplication) {
            secretWordApplication = (SecretWordApplication)application;
        }

        com.android.billingclient.api.a_2 billingClient = secretWordApplication != null ? secretWordApplication.getBillingClient() : null;
        // Theme choice is a premium feature
        if (!AppUtils.isUnlockerPurchased(billingClient)) {
            // requireContext() is cast to MainActivity, so this sheet must be shown from
            // a MainActivity.
            new PremiumBottomSheet().show(((MainActivity)settingsFragment.requireContext()).getSupportFragmentManager(), null);
        } else {
            // requireContext() throws if the sheet is no longer attached when the row is tapped.
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(settingsFragment.requireContext());
            builder.setTitle(R.string.layout_settings_theme);
            // Item index equals theme id (0 automatic, 1 light, 2 dark), the mapping
            // ThemeConfirmListener applies, so selectedTheme.element is the checked index; for
            // example, a saved 2 preselects dark.
            CharSequence[] items = new String[]{settingsFragment.getResources().getString(R.string.settings_bottomsheet_theme_option_automatic), settingsFragment.getResources().getString(R.string.settings_bottomsheet_theme_option_light), settingsFragment.getResources().getString(R.string.settings_bottomsheet_theme_option_dark)};
            int checkedItem = selectedTheme.element;
            // The item listener never receives selectedTheme; that ref is updated in
            // ThemeConfirmListener after OK.
            GameDialogClickListener listener = new GameDialogClickListener(1, temporarySelectedTheme);
            builder.setSingleChoiceItems(items, checkedItem, listener);
            builder.setNegativeButton(R.string.generic_cancel, null);
            builder.setPositiveButton(R.string.generic_ok, new ThemeConfirmListener(settingsFragment, selectedTheme, temporarySelectedTheme));
            builder.show();
        }
    }
}
