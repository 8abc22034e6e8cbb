/*
 * Builds the settings sheet. On activity creation it fills the language and theme rows from stored
 * preferences, attaches their option listeners, sets the fullscreen switch from fullscreen, and
 * shows or hides the theme's premium chip according to purchase state. Language and theme each
 * keep a pair of Ref.IntRef values, the saved id and a pending id, shared with the option,
 * dialog-item and confirm listeners so that a dialog choice reaches the confirm step. On dismissal
 * it reapplies immersive mode if the switch no longer matches fullscreen.
 */
package app.home;

import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.chip.Chip;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.SecretWordApplication;

import java.util.LinkedHashMap;

import app.ui.BaseBottomSheet;
import app.ui.MainActivity;
import app.callbacks.ViewClickListener;
import app.callbacks.CheckedChangeDispatcher;
import app.firebase.PrefsStore;
import app.util.AppUtils;

public final class SettingsBottomSheet extends BaseBottomSheet {
    public static final int DEFAULT_FLAG = 0;

    public LinkedHashMap viewCache;
    public final String tag;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Ref.IntRef selectedLanguage = new Ref.IntRef();
        // Key 12 holds the language id and defaults to 0; the subtitle below maps 1 to Portuguese,
        // 2 to English and any other value to automatic.
        selectedLanguage.element = PrefsStore.Prefs.getInt(12, 0);
        Ref.IntRef temporarySelectedLanguage = new Ref.IntRef();
        // The pending id starts equal to the saved one, so pressing OK without picking an item
        // lets the confirm listener see no change.
        temporarySelectedLanguage.element = selectedLanguage.element;
        ((AppCompatTextView)this.findCachedView(R.id.bottomsheet_settings_language_subtitle)).setText(getString(selectedLanguage.element == 1 ? R.string.settings_bottomsheet_language_option_portuguese : (selectedLanguage.element == 2 ? R.string.settings_bottomsheet_language_option_english : R.string.settings_bottomsheet_language_option_automatic)));
        ((ConstraintLayout)this.findCachedView(R.id.bottomsheet_settings_language)).setOnClickListener(new LanguageOptionClickListener(this, selectedLanguage, temporarySelectedLanguage));
        ((ConstraintLayout)this.findCachedView(R.id.bottomsheet_settings_fullscreen)).setOnClickListener(new ViewClickListener(3, this));

        ((SwitchMaterial)this.findCachedView(R.id.bottomsheet_settings_fullscreen_switch)).setChecked(fullscreen);
        ((SwitchMaterial)this.findCachedView(R.id.bottomsheet_settings_fullscreen_switch)).setOnCheckedChangeListener(new CheckedChangeDispatcher(1, this));

        Ref.IntRef selectedTheme = new Ref.IntRef();
        // Key 13 holds the theme id: 1 shows light, 2 shows dark and anything else shows
        // automatic, the same mapping ThemeConfirmListener uses.
        selectedTheme.element = PrefsStore.Prefs.getInt(13, 0);
        Ref.IntRef temporarySelectedTheme = new Ref.IntRef();
        temporarySelectedTheme.element = selectedTheme.element;
        ((AppCompatTextView)this.findCachedView(R.id.bottomsheet_settings_theme_subtitle)).setText(getString(selectedTheme.element == 1 ? R.string.settings_bottomsheet_theme_option_light : (selectedTheme.element == 2 ? R.string.settings_bottomsheet_theme_option_dark : R.string.settings_bottomsheet_theme_option_automatic)));
        ((ConstraintLayout)this.findCachedView(R.id.bottomsheet_settings_theme)).setOnClickListener(new ThemeOptionClickListener(this, selectedTheme, temporarySelectedTheme));

        // This chip on the theme row marks it as premium; ThemeOptionClickListener checks the same
        // purchase state before opening the picker.
        Chip premiumChip = (Chip)this.findCachedView(R.id.bottomsheet_settings_theme_premium);
        Activity activity = this.getActivity();
        // A null activity or an application that is not a SecretWordApplication leaves
        // billingClient null, which is passed to AppUtils.isUnlockerPurchased as is.
        Application application = activity != null ? activity.getApplication() : null;
        SecretWordApplication secretWordApplication = null;
        if (application instanceof SecretWordApplication) {
            secretWordApplication = (SecretWordApplication)application;
        }

        com.android.billingclient.api.a_2 billingClient = secretWordApplication != null ? secretWordApplication.getBillingClient() : null;

        // The premium badge is hidden once the unlocker is purchased
        int visibility = (!AppUtils.isUnlockerPurchased(billingClient)) ? 0 : 8;
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the chip takes no space after
        // purchase.
        premiumChip.setVisibility(visibility);
    }

    // Looks the view up in the inflated layout and caches it once found.
    public final View findCachedView(int id) {
        // A null result is not cached, so later calls look the view up again. If getView() is null, the
        // method returns null.
        View view = (View)this.viewCache.get(id);
        View found;
        if (view == null) {
            View root;
            if ((root = this.getView()) != null) {
                view = root.findViewById(id);
                found = view;
                if (view == null) {
                    return found;
                }

                this.viewCache.put(id, found);
            } else {
                found = null;
            }

            view = found;
        }

        return view;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Work is done only when the switch differs from fullscreen. The applied state then comes
        // from preference key 11 (default false), not from the switch itself, and the host must be
        // a MainActivity.
        if (((SwitchMaterial)this.findCachedView(R.id.bottomsheet_settings_fullscreen_switch)).isChecked() != fullscreen) {
            boolean fullscreenEnabled = PrefsStore.Prefs.getBoolean(11, false);
            FragmentActivity activity = this.getActivity();
            MainActivity mainActivity = null;
            if (activity instanceof MainActivity) {
                mainActivity = (MainActivity)activity;
            }

            if (mainActivity != null) {
                AppUtils.setImmersiveMode(mainActivity, fullscreenEnabled);
            }
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottomsheet_settings, container, false);
    }

    @Override
    public final void onDestroyView() {
        // The cache is emptied after super.onDestroyView(), so no views from the old layout are returned
        // later.
        super.onDestroyView();
        clearCache();
    }

    @Override
    public final void clearCache() {
        this.viewCache.clear();
    }

    public SettingsBottomSheet() {
        // The cache map must exist before onActivityCreated calls findCachedView; tag is returned
        // by getScreenName.
        this.viewCache = new LinkedHashMap();
        this.tag = "SettingsBottomSheet";
    }

    @Override
    public final String getScreenName() {
        return this.tag;
    }
}
