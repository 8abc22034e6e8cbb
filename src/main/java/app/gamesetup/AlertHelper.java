package app.gamesetup;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.norvovel.palavrasecreta.R;

/**
 * The setup screen's two alerts: a message with OK and Cancel (only OK acts), and the rewarded-ad
 * offer, whose OK, Cancel and dismissal (back or a tap outside) each have their own action.
 */
public final class AlertHelper {

    public static void showSimpleAlert(Context context, String message, Runnable onOk) {
        new MaterialAlertDialogBuilder(context)
                .setMessage(message)
                .setPositiveButton(R.string.generic_ok, (dialog, which) -> onOk.run())
                .setNegativeButton(R.string.generic_cancel, null)
                .show();
    }

    public static void showRewardedAlert(Context context, String message, Runnable onOk, Runnable onCancel, Runnable onDismiss) {
        new MaterialAlertDialogBuilder(context)
                .setMessage(message)
                .setPositiveButton(R.string.generic_ok, (dialog, which) -> onOk.run())
                .setNegativeButton(R.string.generic_cancel, (dialog, which) -> onCancel.run())
                .setOnCancelListener(dialog -> onDismiss.run())
                .show();
    }
}
