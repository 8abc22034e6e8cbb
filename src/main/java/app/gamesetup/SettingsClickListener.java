/*
 * One click listener class serves two cases, chosen by type. Type 0 takes a Chip and a
 * GameSetupSettingsFragment, and when the chip is not checkable it opens the ads-pack confirmation
 * dialog. Any other type takes a PremiumBottomSheet and a BillingClient, dismisses the sheet and
 * starts the "palavra_secreta_unlocker" purchase flow.
 */
package app.gamesetup;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.chip.Chip;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.norvovel.palavrasecreta.R;

import app.handlers.FragmentClickHandler;
import app.home.PremiumBottomSheet;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * The meaning and class of first and second depend on type. A mismatched pairing fails with
     * ClassCastException in onClick.
     */
    public final Object first;
    public final Object second;
    public final int type;

    public SettingsClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Chip chip = (Chip) this.first;
                GameSetupSettingsFragment fragment = (GameSetupSettingsFragment) this.second;
                Intrinsics.checkNotNullParameter(chip, "$chip");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The dialog opens only when the chip is not checkable. Otherwise the click does nothing.
                if (!chip.isCheckable()) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireActivity());
                    builder.setTitle(R.string.game_word_setup_ads_pack_dialog_title);
                    builder.setMessage(R.string.game_word_setup_ads_pack_dialog_description);
                    builder.setNegativeButton(R.string.game_word_setup_ads_pack_dialog_negative, (DialogInterface.OnClickListener) null);
                    // Only the positive button acts, through a FragmentClickHandler bound to the
                    // fragment. The negative button gets null, so it just closes the dialog.
                    builder.setPositiveButton(R.string.game_word_setup_ads_pack_dialog_positive, new FragmentClickHandler(1, fragment));
                    builder.show();
                    return;
                }
                return;
            // Every type other than 0 lands here, so first must be the sheet and second the
            // billing client.
            default:
                PremiumBottomSheet sheet = (PremiumBottomSheet) this.first;
                BillingClient billingClient = (BillingClient) this.second;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // The activity is looked up after the sheet is dismissed. When it is null, no
                // purchase flow starts.
                sheet.dismiss();
                FragmentActivity activity = sheet.getActivity();
                if (activity != null) {
                    AppUtils.launchPurchaseFlow(activity, billingClient, "palavra_secreta_unlocker");
                    return;
                }
                return;
        }
    }

}
