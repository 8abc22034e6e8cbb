/*
 * Runs the game setup screen. onCreate reuses the settings and players fragments that the fragment
 * manager restored by tag, or creates new ones, and on a fresh start places the settings fragment
 * in the container. The FAB is the screen's one action control, and onResult turns it on or off.
 * Once the unlocker is owned, purchase updates rebuild the settings fragment's pack and difficulty
 * chips. gameSettings survives recreation through the saved-state bundle under settingsKey.
 * startBilling, showPremiumAlert and showRewardedVideo start the purchase, premium sheet and
 * rewarded-ad flows, and the ad result is kept in the initialized flag.
 */
package com.norvovel.palavrasecreta.ui.gamesetup;

import kotlin.Unit;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.MainActivity;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.SecretWordApplication;
import com.norvovel.palavrasecreta.models.GameSettings;
import com.norvovel.palavrasecreta.models.GameType;
import com.norvovel.palavrasecreta.models.Player;

import app.ui.game.GameClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import setup.BackPressHandler;
import app.gamesetup.GameSetupPlayersFragment;
import app.gamesetup.GameSetupSettingsFragment;
import app.gamesetup.ResultListener;

import app.util.AppUtils;
import app.gamesetup.AdsPackAdLoadCallback;
import app.home.PremiumBottomSheet;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import timber.log.Timber;

public final class GameSetupActivity extends MainActivity implements ResultListener {

    /**
     * Tags under which the fragments are registered, so onCreate can find the instances the
     * fragment manager restored after recreation.
     */
    public final String settingsFragmentTag = "GameSetupSettingsFragment";
    public final String playersFragmentTag = "GameSetupSettingsPlayers";
    /**
     * Bundle key for gameSettings, written in onSaveInstanceState and read back in
     * onRestoreInstanceState.
     */
    public final String settingsKey = "gameSettings";
    /**
     * Holds either the restored instance or a new one, assigned in onCreate.
     */
    public GameSetupSettingsFragment settingsFragment;
    public GameSetupPlayersFragment playersFragment;
    public ArrayList<Player> players;
    public GameSettings gameSettings;
    /**
     * Chosen in onCreate from the ordinal in the GameType intent extra.
     */
    public GameType gameType;
    public boolean initialized;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Maps view ids to views for findCachedView; in this class only the FAB is ever stored.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean restored = false;
        // The extra holds a GameType ordinal. A missing extra gives 0, the first constant, and a
        // value outside the constant range throws ArrayIndexOutOfBoundsException.
        this.gameType = GameType.values()[getIntent().getIntExtra("GameType", 0)];
        // The content view must be set before the findCachedView call at the end of this method,
        // since that lookup searches this layout.
        this.setContentView(R.layout.activity_game_setup);
        // After recreation the fragment manager has already restored fragments by tag, so this
        // finds the old instance; on a fresh start it finds nothing and a new fragment is made
        // below.
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(this.settingsFragmentTag);
        if (fragment instanceof GameSetupSettingsFragment) {
            restored = true;
        }
        GameSetupSettingsFragment settingsFragment = null;
        if (restored) {
            settingsFragment = (GameSetupSettingsFragment) fragment;
        }

        if (settingsFragment == null) {
            settingsFragment = new GameSetupSettingsFragment();
        }

        this.settingsFragment = settingsFragment;
        // Same lookup for the players fragment, which this method only creates or reuses and never
        // adds to the container.
        fragment = this.getSupportFragmentManager().findFragmentByTag(this.playersFragmentTag);
        restored = false;
        if (fragment instanceof GameSetupPlayersFragment) {
            restored = true;
        }

        GameSetupPlayersFragment playersFragment = null;
        if (restored) {
            playersFragment = (GameSetupPlayersFragment) fragment;
        }

        playersFragment = playersFragment == null ? new GameSetupPlayersFragment() : playersFragment;
        this.playersFragment = playersFragment;

        // Only add the settings fragment on a fresh start; after recreation it is restored.
        if (savedInstanceState == null) {
            GameSetupSettingsFragment settings = this.settingsFragment;
            String tag = this.settingsFragmentTag;
            FragmentManager fm = this.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.activity_game_setup_fragment, settings, tag);
            // commitAllowingStateLoss does not throw if state was already saved, though the
            // transaction can then be lost on recreation.
            transaction.commitAllowingStateLoss();
        }

        ((ExtendedFloatingActionButton) this.findCachedView(R.id.activity_game_setup_fab)).setOnClickListener(new GameClickListener(1, this));
    }

    /**
     * ResultListener callback: true enables the FAB and false disables it; showRewardedVideo
     * disables it while the ad loads.
     */
    @Override
    public final void onResult(boolean enabled) {
        ((ExtendedFloatingActionButton) this.findCachedView(R.id.activity_game_setup_fab)).setEnabled(enabled);
    }

    @Override
    public final void onPurchasesUpdated(q2.b_2 billingResult, ArrayList purchases) {
        // Base purchase handling runs first. The chips are rebuilt only if the unlocker is owned
        // and the container currently shows the settings fragment, so they reflect the purchase.
        super.onPurchasesUpdated(billingResult, purchases);
        boolean isSettingsShown = false;
        Application application = this.getApplication();
        SecretWordApplication secretWordApplication;
        if (application instanceof SecretWordApplication) {
            secretWordApplication = (SecretWordApplication) application;
        } else {
            secretWordApplication = null;
        }

        // When the application is not a SecretWordApplication, null is passed as the billing
        // client.
        if (AppUtils.isUnlockerPurchased(secretWordApplication != null ? secretWordApplication.getBillingClient() : null)) {
            // findFragmentById returns whatever fragment sits in the container, so when another
            // fragment is shown no chips are touched.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_game_setup_fragment);
            if (fragment instanceof GameSetupSettingsFragment) {
                isSettingsShown = true;
            } else {
                isSettingsShown = false;
            }

            if (isSettingsShown) {
                fragment = getSupportFragmentManager().findFragmentById(R.id.activity_game_setup_fragment);
                GameSetupSettingsFragment packFragment;
                if (fragment instanceof GameSetupSettingsFragment) {
                    packFragment = (GameSetupSettingsFragment) fragment;
                } else {
                    packFragment = null;
                }

                if (packFragment != null) {
                    packFragment.setupPackChips();
                }

                fragment = getSupportFragmentManager().findFragmentById(R.id.activity_game_setup_fragment);
                GameSetupSettingsFragment difficultyFragment = null;
                if (fragment instanceof GameSetupSettingsFragment) {
                    difficultyFragment = (GameSetupSettingsFragment) fragment;
                }

                if (difficultyFragment != null) {
                    difficultyFragment.setupDifficultyChips();
                }
            }
        }

    }

    @Override
    public final void onBackPressed() {
        // If the shown fragment implements BackPressHandler and returns true, the press stops
        // there. If it returns false, or no such fragment is shown, the default back handling
        // runs. Example: a handler returning false leads to exactly one super call, because
        // handled is set and the second check is skipped.
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.activity_game_setup_fragment);
        Unit handled = null;
        BackPressHandler handler;
        if (fragment instanceof BackPressHandler) {
            handler = (BackPressHandler) fragment;
        } else {
            handler = null;
        }
        // The shown fragment may consume the back press; otherwise the activity handles it.
        if (handler != null) {
            if (!handler.handleBackPressed()) {
                super.onBackPressed();
            }
            handled = Unit.INSTANCE;
        }
        if (handled == null) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this only with a non-null bundle; a missing key leaves gameSettings null.
        this.gameSettings = (GameSettings) savedInstanceState.getParcelable(this.settingsKey);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Timber.d("onSaveInstanceState: ");
        // Stored before super so the value is in the bundle the framework saves; a null
        // gameSettings is stored as null.
        outState.putParcelable(this.settingsKey, this.gameSettings);
        super.onSaveInstanceState(outState);
    }

    /** Starts the purchase of the unlocker, the product that unlocks the locked packs. */
    public final void startBilling() {
        // Unlike the checked lookups in the other methods, this cast assumes the application
        // object is a SecretWordApplication.
        AppUtils.launchPurchaseFlow(this, ((SecretWordApplication) getApplication()).getBillingClient(), "palavra_secreta_unlocker");
    }

    /** Opens the premium sheet, which offers the unlocker (locked difficulties). */
    public final void showPremiumAlert() {
        // A null tag is passed, so the sheet cannot later be found by tag.
        new PremiumBottomSheet().show(getSupportFragmentManager(), null);
    }

    /**
     * Loads the rewarded ad that unlocks the ads pack: the settings step shows its loading overlay
     * and the FAB waits; AdsPackAdLoadCallback shows the ad, and the ad's callbacks end the wait.
     */
    public final void showRewardedVideo() {
        // The loading overlay belongs to the settings fragment's layout and is reached through
        // that fragment's own findCachedView.
        this.settingsFragment.findCachedView(R.id.fragment_game_setup_settings_loading).setVisibility(View.VISIBLE);
        onResult(false);
        // The load callback is given the settings fragment, not this activity.
        RewardedAd.load(this, getString(R.string.rewarded_ad_unit_id), new AdRequest(new AdRequest.Builder()), new AdsPackAdLoadCallback(this.settingsFragment));
    }

    /** Set when the rewarded ad unlocked the ads pack: the same flag as initialized. */
    public final boolean getPackUnlocked() {
        return this.initialized;
    }

    public final void setPackUnlocked(boolean packUnlocked) {
        this.initialized = packUnlocked;
    }

    /**
     * Once found, the FAB is kept in viewCache. A null result is not cached, so a later call
     * searches again until the view exists.
     */
    public final View findCachedView(int id) {
        LinkedHashMap map = this.viewCache;
        // Every caller asks for the FAB, so the lookup always uses its id.
        Integer key = R.id.activity_game_setup_fab;
        View cached = (View) map.get(key);
        View view = cached;
        if (cached == null) {
            view = this.findViewById(R.id.activity_game_setup_fab);
            if (view != null) {
                map.put(key, view);
            } else {
                view = null;
            }
        }

        return view;
    }
}
