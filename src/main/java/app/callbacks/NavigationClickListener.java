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
 * Click handler that picks one of four actions by $t. $this must match the type each case casts
 * to.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int $t;
    public final Object $this;

    public void onClick(View view) {
        boolean z = false;
        switch (this.$t) {
            case 0:
                DebugActivity component = (DebugActivity) this.$this;
                Intent intent2 = new Intent(component, WordDatabaseActivity.class);
                ContextCompat.startActivity(component, intent2, null);
                return;
            case 1:
                FinalResultFragment finalResultFragment = (FinalResultFragment) this.$this;
                // A missing key 18 counts as 0.
                int i2 = PrefsStore.Prefs.getInt(18, 0);
                Context context = finalResultFragment.requireContext();
                Intent intent = new Intent(finalResultFragment.requireContext(), HomeActivity.class);
                // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, so an existing HomeActivity is kept and the
                // activities above it are closed.
                intent.setFlags(67108864);
                // DisplayRating is true only for values of 4 or more.
                if (i2 > 3) {
                    z = true;
                }
                Intent putExtra = intent.putExtra("DisplayRating", z);
                ContextCompat.startActivity(context, putExtra, null);
                // The current activity is finished after the start, and this is skipped when none
                // is returned.
                Activity p = finalResultFragment.getActivity();
                if (p != null) {
                    p.finish();
                    return;
                }
                return;
            case 2:
                GameFragment gameFragment = (GameFragment) this.$this;
                gameFragment.setSoundEnabled(!gameFragment.soundEnabled);
                // Saved after the toggle, so the stored value is the new sound state.
                PrefsStore.Prefs.put(10, gameFragment.soundEnabled);
                return;
            default:
                TutorialActivity tutorialActivity = (TutorialActivity) this.$this;
                ((ViewPager) tutorialActivity.findCachedView(R.id.activity_tutorial_viewpager)).setCurrentItem(((ViewPager) tutorialActivity.findCachedView(R.id.activity_tutorial_viewpager)).getCurrentItem() - 1);
                return;
        }
    }

    public NavigationClickListener(int i, Object obj) {
        super();
        this.$t = i;
        this.$this = obj;
    }
}
