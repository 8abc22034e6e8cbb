/*
 * Routes a click to one of five actions chosen by kind: logging a test analytics event, toggling a
 * game's pause state, asking an add-player sheet to confirm dismissal, flipping the settings
 * fullscreen switch, or moving the tutorial pager forward one page. target is cast only when the
 * click arrives, so a kind paired with the wrong target type fails at click time with
 * ClassCastException.
 */
package app.callbacks;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.ui.debug.DebugActivity;
import com.norvovel.palavrasecreta.ui.tutorial.TutorialActivity;

import app.ui.MainActivity;
import app.ui.game.GameFragment;
import app.gamesetup.AddPlayerBottomSheet;
import app.home.SettingsBottomSheet;

/**
 * Click handler that picks one of five actions by kind. target must match the type each case casts
 * to.
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 to 3, including negatives, takes the tutorial branch.
     */
    public final int kind;
    public final Object target;

    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Held as MainActivity, so DebugActivity must be a MainActivity subtype.
                MainActivity activity = (DebugActivity) target;
                activity.getAnalytics().logEvent("Analytics_TEST");
                return;
            case 1:
                GameFragment fragment = (GameFragment) target;
                // Pauses a running game and resumes a paused one.
                if (fragment.paused) {
                    fragment.resumeGame();
                    return;
                } else {
                    fragment.pauseGame(true);
                    return;
                }
            case 2:
                AddPlayerBottomSheet addPlayerBottomSheet = (AddPlayerBottomSheet) target;
                addPlayerBottomSheet.confirmDismiss();
                return;
            case 3:
                SettingsBottomSheet settingsBottomSheet = (SettingsBottomSheet) target;
                ((SwitchMaterial) settingsBottomSheet.findCachedView(R.id.bottomsheet_settings_fullscreen_switch)).toggle();
                return;
            default:
                // Requests the current page plus one, the opposite of NavigationClickListener's
                // default branch, which steps back one.
                TutorialActivity tutorialActivity = (TutorialActivity) target;
                ((ViewPager) tutorialActivity.findCachedView(R.id.activity_tutorial_viewpager)).setCurrentItem(((ViewPager) tutorialActivity.findCachedView(R.id.activity_tutorial_viewpager)).getCurrentItem() + 1);
                return;
        }
    }

    /**
     * Both fields are final, so another action needs a new listener.
     */
    public ViewClickListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
