/*
 * Builds the home screen as a one-column list of cards whose set depends on the purchase state and
 * stored preferences. buildMenuItems decides the cards, setupRecycler installs the list, and
 * refreshAdapter swaps in a new card list in place. onResume and onPurchasesUpdated call
 * refreshAdapter, so changes appear without recreating the activity. When the unlocker is owned,
 * the premium logo is shown and a premium user property goes to analytics. The first visit offers
 * the tutorial in a dialog, and a DisplayRating intent extra starts the review flow.
 */
package com.norvovel.palavrasecreta.ui.home;

import app.util.AppUtils;
import kotlin.collections.CollectionsKt;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.MainActivity;

import app.firebase.LastItemSpacingDecoration;
import app.firebase.PrefsStore;

import app.home.ActionDialogListener;
import app.home.HomeAdapter;

import app.callbacks.ClickDispatcher;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.SecretWordApplication;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import com.google.android.gms.internal.measurement.MeasurementProxy;
import com.google.android.gms.internal.measurement.SetUserPropertyTask;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class HomeActivity extends MainActivity {

    /**
     * Maps view ids to views, filled on first lookup by findCachedView.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();

    public static final int DEFAULT_VALUE = 0;

    /**
     * Does nothing while the recycler has no HomeAdapter, for example before setupRecycler has
     * run; otherwise it replaces the whole card list and redraws every item.
     */
    public final void refreshAdapter() {
        RecyclerView.Adapter adapter = ((RecyclerView) this.findCachedView(R.id.activity_home_recycler)).getAdapter();
        HomeAdapter homeAdapter;
        if (adapter instanceof HomeAdapter) {
            homeAdapter = (HomeAdapter) adapter;
        } else {
            homeAdapter = null;
        }
        if (homeAdapter != null) {
            homeAdapter.cards = this.buildMenuItems();
            homeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onPurchasesUpdated(q2.b_2 billingResult, ArrayList purchases) {
        super.onPurchasesUpdated(billingResult, purchases);
        // Refreshing first lets the purchase and ads cards drop out as soon as the unlocker is
        // owned.
        this.refreshAdapter();
        Application application = this.getApplication();
        com.android.billingclient.api.a_2 billingClient = null;
        SecretWordApplication secretWordApplication;
        if (application instanceof SecretWordApplication) {
            secretWordApplication = (SecretWordApplication) application;
        } else {
            secretWordApplication = null;
        }

        if (AppUtils.isUnlockerPurchased(secretWordApplication != null ? secretWordApplication.getBillingClient() : billingClient)) {
            MeasurementProxy measurement = this.getAnalytics().measurement;
            measurement.runTask(new SetUserPropertyTask(measurement, null, "premium", "true", false));
            // The purchase is recorded both as an analytics user property and as a Crashlytics
            // key; setVisibility(0) is View.VISIBLE.
            FirebaseCrashlytics.getInstance().core.setCustomKey("premium", Boolean.toString(true));
            View premiumLogo = (AppCompatTextView) this.findCachedView(R.id.activity_home_card_logo_premium);
            premiumLogo.setVisibility(0);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, so the inflated views use
        // it.
        AppUtils.applyThemePreference(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_home);
        Application application = this.getApplication();
        SecretWordApplication secretWordApplication;
        if (application instanceof SecretWordApplication) {
            secretWordApplication = (SecretWordApplication) application;
        } else {
            secretWordApplication = null;
        }

        // Same premium check as in onPurchasesUpdated, but here only the analytics property is
        // set, not the Crashlytics key.
        if (AppUtils.isUnlockerPurchased(secretWordApplication != null ? secretWordApplication.getBillingClient() : null)) {
            MeasurementProxy measurement = this.getAnalytics().measurement;
            measurement.runTask(new SetUserPropertyTask(measurement, null, "premium", "true", false));
            View premiumLogo = (AppCompatTextView) this.findCachedView(R.id.activity_home_card_logo_premium);
            premiumLogo.setVisibility(0);
        }

        this.setupRecycler();
        ((ExtendedFloatingActionButton) this.findCachedView(R.id.activity_home_new_game)).setOnClickListener(new ClickDispatcher(4, this));
        // Offer the tutorial only the first time the home screen is opened.
        if (!PrefsStore.Prefs.getBoolean(19, false)) {
            // The flag is written before the dialog is shown, so the tutorial offer appears once
            // even if the dialog is dismissed.
            PrefsStore.Prefs.put(19, Boolean.TRUE);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            builder.setTitle(R.string.home_tutorial_dialog_title);
            builder.setMessage(R.string.home_tutorial_dialog_description);
            builder.setNegativeButton(R.string.home_tutorial_dialog_negative, null);
            builder.setPositiveButton(R.string.home_tutorial_dialog_positive, new ActionDialogListener(this, 0));
            builder.show();
        }

        // A missing DisplayRating extra counts as false, so the review flow starts only when it is
        // set to true.
        if (this.getIntent().getBooleanExtra("DisplayRating", false)) {
            AppUtils.launchReviewFlow(this);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // A null adapter means the list was never set up, so it is built now. Otherwise the cards
        // are rebuilt to pick up purchase or preference changes made while the activity was
        // paused.
        if (((RecyclerView) this.findCachedView(R.id.activity_home_recycler)).getAdapter() == null) {
            this.setupRecycler();
        } else {
            this.refreshAdapter();
        }

        FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
        boolean fullscreen = MainActivity.getFullscreen();
        // Records the current fullscreen setting as a Crashlytics key each time the screen
        // resumes.
        crashReporter.core.setCustomKey("fullscreen", Boolean.toString(fullscreen));
    }

    /**
     * Starts from all five cards in the order TOP, ADS, WHATS_NEW, PURCHASE, ABOUT and removes
     * those that do not apply. Example: with the unlocker owned and stored int 15 at 45000 or
     * more, the list is [TOP, ABOUT]; with no purchase and int 15 unset (read as 0), all five
     * remain.
     */
    public final ArrayList buildMenuItems() {
        HomeAdapter.HomeCardType[] cardTypes = new HomeAdapter.HomeCardType[5];
        cardTypes[0] = HomeAdapter.HomeCardType.TOP;
        HomeAdapter.HomeCardType ads = cardTypes[1] = HomeAdapter.HomeCardType.ADS;
        HomeAdapter.HomeCardType whatsNew = cardTypes[2] = HomeAdapter.HomeCardType.WHATS_NEW;
        HomeAdapter.HomeCardType purchase = cardTypes[3] = HomeAdapter.HomeCardType.PURCHASE;
        cardTypes[4] = HomeAdapter.HomeCardType.ABOUT;
        ArrayList items = CollectionsKt.arrayListOf(cardTypes);
        Application application = this.getApplication();
        com.android.billingclient.api.a_2 billingClient = null;
        SecretWordApplication secretWordApplication;
        if (application instanceof SecretWordApplication) {
            secretWordApplication = (SecretWordApplication) application;
        } else {
            secretWordApplication = null;
        }

        // Premium users see neither the purchase card nor ads.
        if (AppUtils.isUnlockerPurchased(secretWordApplication != null ? secretWordApplication.getBillingClient() : null)) {
            // remove(Object) drops the matching enum entry; each type appears once, so one call
            // removes it fully.
            items.remove(purchase);
            items.remove(ads);
        }

        if (PrefsStore.Prefs.getInt(15, 0) >= 45000) {
            items.remove(whatsNew);
        }

        // Sets boolean 16 to true whenever stored int 17 is 1 or less, including when it was never
        // set and reads as 0.
        if (PrefsStore.Prefs.getInt(17, 0) <= 1) {
            PrefsStore.Prefs.put(16, Boolean.TRUE);
        }

        Application application2 = this.getApplication();
        SecretWordApplication secretWordApplication2;
        if (application2 instanceof SecretWordApplication) {
            secretWordApplication2 = (SecretWordApplication) application2;
        } else {
            secretWordApplication2 = null;
        }

        if (!AppUtils.isUnlockerPurchased(secretWordApplication2 != null ? secretWordApplication2.getBillingClient() : billingClient)) {
            PrefsStore.Prefs.getBoolean(16, false);
        }

        return items;
    }

    public final void setupRecycler() {
        // One column makes the grid lay out as a plain vertical list. onCreate calls this method,
        // and onResume calls it again only when the recycler has no adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        ((RecyclerView) this.findCachedView(R.id.activity_home_recycler)).setLayoutManager(layoutManager);
        ((RecyclerView) this.findCachedView(R.id.activity_home_recycler)).addItemDecoration(new LastItemSpacingDecoration());
        ((RecyclerView) this.findCachedView(R.id.activity_home_recycler)).setAdapter(new HomeAdapter(this, this.buildMenuItems()));
        RecyclerView recycler = (RecyclerView) this.findCachedView(R.id.activity_home_recycler);
        AppUtils.addPreDrawAnimation(recycler, 0L, 150L, 0L, 13);
    }

    @Override
    public final void onDestroy() {
        ((RecyclerView) this.findCachedView(R.id.activity_home_recycler)).setAdapter(null);
        // The adapter is detached before super, so the recycler drops it along with the activity
        // reference the adapter was built with.
        super.onDestroy();
    }

    /**
     * Misses are not cached, so a view not yet in the layout is searched for again on the next
     * call.
     */
    public final View findCachedView(int id) {
        LinkedHashMap map = this.viewCache;
        View cached = (View) map.get(id);
        View view = cached;
        if (cached == null) {
            view = this.findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }
}
