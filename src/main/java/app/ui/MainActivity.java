/*
 * Activity that, on creation, applies the stored language and fullscreen preferences, reports them
 * to Crashlytics and Analytics, hides the action bar and locks portrait orientation. Sheets and
 * fragments reach its analytics through getAnalytics, which only works after onCreate has set the
 * field. Between onResume and onDestroy the activity is the application's purchases listener.
 * Billing results arrive through l, which forwards them to onPurchasesUpdated, and that method
 * shows a toast for each result code.
 */
package app.ui;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.SecretWordApplication;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import app.firebase.PrefsStore.Prefs;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import app.util.AppUtils;

import com.google.android.gms.internal.measurement.MeasurementProxy;
import com.google.android.gms.internal.measurement.SetUserPropertyTask;

public class MainActivity extends AppCompatActivity implements q2.c_2  {
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come first, because the next line calls getAnalytics, which throws while this field
        // is still null.
        firebaseAnalytics = FirebaseAnalytics.getInstance();
        getAnalytics().logEvent("Open_Activity_" + getClass().getSimpleName());

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // preference 12 holds the chosen language, -1 when none was chosen
        int language = Prefs.getInt(12, -1);
        // Values 0 and -1 skip the whole block, so no language key or user property is set and the
        // locale stays as the system gave it.
        if (language > 0) {
            FirebaseCrashlytics.getInstance().core.setCustomKey("selectedLanguage", String.valueOf(language));
            MeasurementProxy measurement = getAnalytics().measurement;
            measurement.runTask(new SetUserPropertyTask(measurement, null, "selectedLanguage", String.valueOf(language), false));
            // A stored 1 selects Portuguese. Any other stored value above 0 (automatic) falls back to
            // English.
            Locale locale = language == 1 ? new Locale("pt") : new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.setLocale(locale);
            // Runs before super.onCreate, so the locale is already set when the activity's own
            // creation work starts.
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }

        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // mark the action bar as hidden and update it only once
            actionBar.hide();
        }
        boolean fullscreen = getFullscreen();
        FirebaseCrashlytics.getInstance().core.setCustomKey("fullscreen", String.valueOf(fullscreen));
        MeasurementProxy measurement = getAnalytics().measurement;
        measurement.runTask(new SetUserPropertyTask(measurement, null, "fullscreen", String.valueOf(fullscreen), false));
        // Preference 11 decides whether the window enters immersive mode; onWindowFocusChanged
        // applies it again on each focus gain.
        AppUtils.setImmersiveMode(this, fullscreen);
    }

    @Override
    public void onDestroy() {
        Application application = getApplication();
        SecretWordApplication sApplication = application instanceof SecretWordApplication ? (SecretWordApplication)application : null;
        if (sApplication != null) sApplication.purchasesListener = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Application application = getApplication();
        SecretWordApplication sApplication = application instanceof SecretWordApplication ? (SecretWordApplication)application : null;
        // Set on every resume but cleared only in onDestroy, so a paused activity stays
        // registered. Refreshing the keys on each resume picks up preference changes made since
        // onCreate.
        if (sApplication != null) sApplication.purchasesListener = this;
        FirebaseCrashlytics.getInstance().core.setCustomKey("fullscreen", Boolean.toString(getFullscreen()));
        FirebaseCrashlytics.getInstance().core.setCustomKey("language", Integer.toString(Prefs.getInt(12, -1)));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        boolean fullscreen = Prefs.getBoolean(11, false);
        // Only a gain of focus reapplies the mode, reading preference 11 afresh; losing focus
        // changes nothing.
        if (hasFocus) AppUtils.setImmersiveMode(this, fullscreen);
    }

    // preference 11 holds the fullscreen setting
    public static boolean getFullscreen(){
        return Prefs.getBoolean(11, false);
    }

    @Override
    public void l(q2.b_2 billingResult, ArrayList purchases) {
        onPurchasesUpdated(billingResult, purchases);
    }

    /** The billing result under its Play Billing name: subclasses override it and call super. */
    public void onPurchasesUpdated(q2.b_2 billingResult, ArrayList purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Toast toast;
        // Worked cases: 0 shows the success toast, 1 only logs, 7 shows the already-own toast, and
        // any other value, e.g. 3, logs a and b and shows the error toast formatted with that
        // value.
        switch (billingResult.a) {
            case 0:
                Timber.d("onPurchasesUpdated: OK");
                toast = Toast.makeText(this, R.string.purchase_success_toast, Toast.LENGTH_LONG);
                toast.show();
                break;
            case 1:
                Timber.d("onPurchasesUpdated: CANCELED");
                break;
            case 7:
                toast = Toast.makeText(this, this.getResources().getString(R.string.purchase_already_own), Toast.LENGTH_LONG);
                toast.show();
                break;
            default:
                Timber.d("onPurchasesUpdated: ERROR: " + billingResult.a + " - " + billingResult.b);
                toast = Toast.makeText(this, this.getResources().getString(R.string.purchase_error, new Object[]{billingResult.a}), Toast.LENGTH_LONG);
                toast.show();
        }
    }

    public final FirebaseAnalytics getAnalytics() {
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics == null) {
            // Throws when called before onCreate assigns the field.
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        return analytics;
    }
}
