/*
 * Click handler for a debug-screen button: it starts HomeActivity from the DebugActivity it holds,
 * with a plain explicit Intent and no options Bundle.
 */
package widgets;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norvovel.palavrasecreta.ui.debug.DebugActivity;
import com.norvovel.palavrasecreta.ui.home.HomeActivity;

/** The debug menu's home button: opens the home screen. */
public final class HomeClickListener implements View.OnClickListener {
    public final DebugActivity activity;

    public HomeClickListener(DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A new HomeActivity is started on each click; no Intent flags are set.
        ContextCompat.startActivity(activity, new Intent(activity, HomeActivity.class), null);
    }
}
