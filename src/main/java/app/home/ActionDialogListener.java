package app.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.norvovel.palavrasecreta.ui.home.HomeActivity;
import com.norvovel.palavrasecreta.ui.splash.SplashScreenActivity;
import com.norvovel.palavrasecreta.ui.tutorial.TutorialActivity;

import androidx.core.content.ContextCompat;

import app.ui.MainActivity;

/**
 * Handles a dialog button by kind. Kind 0 opens the tutorial from a HomeActivity. Any other kind
 * opens the store listing from a SplashScreenActivity.
 */
public final class ActionDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity owner;

    public ActionDialogListener(MainActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // Kind 0 requires owner to be a HomeActivity, or this cast throws
                // ClassCastException.
                HomeActivity houser = (HomeActivity) owner;
                Intent newIntent = new Intent(houser, TutorialActivity.class);
                ContextCompat.startActivity(houser, newIntent, null);
                return;
            }
            default: {
                // Any nonzero kind requires owner to be a SplashScreenActivity.
                Context newConstructor = (SplashScreenActivity) owner;
                Uri.Builder builder = Uri.parse("https://play.google.com/store/apps/details").buildUpon()
                        .appendQueryParameter("id", "com.norvovel.palavrasecreta");
                Intent actionView = new Intent(Intent.ACTION_VIEW);
                actionView.setData(builder.build());
                // Limited to the com.android.vending package; when that app is absent the listing
                // opens in any app that shows the address, such as a browser.
                actionView.setPackage("com.android.vending");
                try {
                    newConstructor.startActivity(actionView);
                } catch (ActivityNotFoundException e) {
                    newConstructor.startActivity(actionView.setPackage(null));
                }
                return;
            }
        }
    }
}
