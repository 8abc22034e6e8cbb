/*
 * Dispatches a click to one of four navigation actions chosen by kind, casting target to the type
 * each one needs. Kind 0 opens the word database from the debug screen. Kind 1 goes from the final
 * result to HomeActivity with a rating flag and finishes the current activity. Kind 2 flips game
 * sound and saves the new setting, and any other kind moves the tutorial pager back one page.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.ui.debug.DebugActivity;
import com.norvovel.palavrasecreta.ui.debug.WordDatabaseActivity;
import com.norvovel.palavrasecreta.ui.home.HomeActivity;
import com.norvovel.palavrasecreta.ui.tutorial.TutorialActivity;

import app.ui.game.FinalResultFragment;
import app.ui.game.GameFragment;
import app.firebase.PrefsStore;

/**
 * Click handler that picks one of four actions by kind. target must match the type each case casts
 * to.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public void onClick(View view) {
        // Only kind 1 uses this. It stays false unless the stored count exceeds three.
        boolean displayRating = false;
        switch (this.kind) {
            case 0:
                DebugActivity component = (DebugActivity) this.target;
                Intent intent2 = new Intent(component, WordDatabaseActivity.class);
                ContextCompat.startActivity(component, intent2, null);
                return;
            case 1:
                FinalResultFragment finalResultFragment = (FinalResultFragment) this.target;
                // Reads key 18 with a default of 0. A value of 3 leaves the rating flag false, and
                // a value of 4 sets it true.
                int finishedGames = PrefsStore.Prefs.getInt(18, 0);
                Context context = finalResultFragment.requireContext();
                Intent intent = new Intent(finalResultFragment.requireContext(), HomeActivity.class);
                // An existing HomeActivity is kept and the activities above it are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (finishedGames > 3) {
                    displayRating = true;
                }
                intent.putExtra("DisplayRating", displayRating);
                ContextCompat.startActivity(context, intent, null);
                // The current activity is finished after the start request, and the finish is
                // skipped when no activity is attached.
                Activity activity = finalResultFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 2:
                GameFragment gameFragment = (GameFragment) this.target;
                // The new value is the negation of soundEnabled. The saved value is read back
                // after setSoundEnabled, so it stores whatever that setter left in the field.
                gameFragment.setSoundEnabled(!gameFragment.soundEnabled);
                PrefsStore.Prefs.put(10, gameFragment.soundEnabled);
                return;
            default:
                TutorialActivity tutorialActivity = (TutorialActivity) this.target;
                ((ViewPager) tutorialActivity.findCachedView(R.id.activity_tutorial_viewpager)).setCurrentItem(((ViewPager) tutorialActivity.findCachedView(R.id.activity_tutorial_viewpager)).getCurrentItem() - 1);
                return;
        }
    }

    /**
     * Stores both values as given. The target's type is checked only by the cast on click.
     */
    public NavigationClickListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
