/*
 * Handles a dialog button press in one of two ways, chosen by kind when the listener is built.
 * Kind 0 opens the tutorial from the home screen. Any other kind opens the app's store listing
 * from the splash screen.
 */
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

public final class ActionDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity owner;

    public ActionDialogListener(MainActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any kind other than 0, negative values included, takes the store branch.
        switch (kind) {
            case 0: {
                // For kind 0, owner must be a HomeActivity, or this cast throws
                // ClassCastException.
                HomeActivity homeActivity = (HomeActivity) owner;
                Intent intent = new Intent(homeActivity, TutorialActivity.class);
                ContextCompat.startActivity(homeActivity, intent, null);
                return;
            }
            default: {
                // For the store branch, owner must be a SplashScreenActivity, or this cast throws.
                Context splashActivity = (SplashScreenActivity) owner;
                // appendQueryParameter encodes the value and adds it, giving the details address
                // with an id parameter set to the app's package name.
                Uri.Builder builder = Uri.parse("https://play.google.com/store/apps/details").buildUpon()
                        .appendQueryParameter("id", "com.norvovel.palavrasecreta");
                Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                storeIntent.setData(builder.build());
                // Limited to the com.android.vending package; when that app is absent the listing
                // opens in any app that shows the address, such as a browser.
                storeIntent.setPackage("com.android.vending");
                // startActivity throws ActivityNotFoundException when nothing matches the
                // package-limited intent, and that throw sends control to the retry.
                try {
                    splashActivity.startActivity(storeIntent);
                } catch (ActivityNotFoundException e) {
                    splashActivity.startActivity(storeIntent.setPackage(null));
                }
                return;
            }
        }
    }
}
