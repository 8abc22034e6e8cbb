/*
 * Base for bottom sheets that logs an analytics event when opened and, when the fullscreen
 * preference is on, builds an immersive fullscreen dialog whose view hierarchy ignores system
 * insets. The fullscreen flag is read once in the constructor and steers onCreateDialog,
 * onViewCreated and onActivityCreated, which the fragment lifecycle runs in that order.
 * onCreateDialog also applies the stored language to the default locale and the fragment's
 * resources.
 */
package app.ui;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashMap;
import java.util.Locale;

import app.firebase.PrefsStore.Prefs;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public class BaseBottomSheet extends BottomSheetDialogFragment {
    public static final int INSET_NONE = 0;
    /**
     * Raw map emptied in onDestroyView; nothing in this class adds entries, and the map object
     * itself is kept for the fragment's life.
     */
    public LinkedHashMap cache;
    public boolean fullscreen;

    public BaseBottomSheet() {
        super();
        cache = new LinkedHashMap<>();
        // Read only here, so changing preference 11 later does not affect a sheet that already
        // exists.
        fullscreen = Prefs.getBoolean(11, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = this.getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity)activity : null;
        // The event is logged only when the host is MainActivity; any other host logs nothing.
        if (mainActivity != null) mainActivity.getAnalytics().logEvent("Open_BottomSheet_" + getScreenName());

        if (fullscreen) {
            // the sheet view and all of its parents ignore the system window insets
            View view = getView();
            // Climbs from the sheet's root view through each parent that is a View and stops at
            // the first parent that is not. getView() is null when no view was created, and then
            // the loop does nothing.
            while (view != null) {
                view.setFitsSystemWindows(false);
                // The listener hands the insets back untouched, which replaces each view's own
                // inset handling so none of them applies or consumes the insets.
                view.setOnApplyWindowInsetsListener(new InsetsListener());
                ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (fullscreen) {
            Dialog dialog = this.getDialog();
            // Throws NullPointerException when fullscreen is on and the fragment has no dialog or
            // the dialog has no window.
            Intrinsics.checkNotNull(dialog);
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            // Removes FLAG_NOT_FOCUSABLE, which onCreateDialog added, so that flag stays set only until
            // this method runs.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        OutsideTouchSheetDialog dialog = new OutsideTouchSheetDialog(this, getActivity(), this.getTheme());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        dialog.setCanceledOnTouchOutside(true);
        if (fullscreen) {
            Window focusWindow = dialog.getWindow();
            Intrinsics.checkNotNull(focusWindow);
            focusWindow.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            Window fullscreenWindow = dialog.getWindow();
            if (fullscreenWindow != null) {
                // Passing FLAG_FULLSCREEN as both value and mask sets that one flag and leaves every
                // other flag as it was.
                fullscreenWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            Window decorWindow = dialog.getWindow();
            View decorView;
            if (decorWindow != null) {
                decorView = decorWindow.getDecorView();
            } else {
                decorView = null;
            }

            if (decorView != null) {
                // Hides the navigation and status bars; IMMERSIVE_STICKY lets a swipe show them
                // briefly before they hide again.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }

        int language = Prefs.getInt(12, -1);
        // Same rule as MainActivity: 1 gives Portuguese, 2 gives English, and 0 (automatic) or
        // -1 leaves the locale alone.
        if (language > 0) {
            Locale locale = language == 1 ? new Locale("pt") : new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.setLocale(locale);
            // Changes the process-wide default locale and this fragment's resources each time a
            // dialog is created, e.g. a stored 3 selects English.
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }

        return dialog;
    }

    /** Dismisses the sheet; back presses and outside taps come here, and subclasses may ask first. */
    public void confirmDismiss() {
        dismiss();
    }

    public String getScreenName() {
        // Simple class name, e.g. a subclass SettingsSheet logs Open_BottomSheet_SettingsSheet; an
        // anonymous subclass gives an empty name.
        return this.getClass().getSimpleName();
    }

    public void clearCache() {
        this.cache.clear();
    }
}
