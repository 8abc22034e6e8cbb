/*
 * Handles a tap on a pack entry. The "palavra_secreta_unlocker" product opens the premium sheet.
 * Any other product starts a billing purchase flow for that pack's own product id, using the
 * fragment's billing client.
 */
package app.gamesetup;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.home.PremiumBottomSheet;
import app.ui.MainActivity;
import app.util.AppUtils;
import com.android.billingclient.api.BillingClient;
import com.norvovel.palavrasecreta.models.PackConfig;

import kotlin.jvm.internal.Intrinsics;

public final class PackClickListener implements View.OnClickListener {
    public final PackConfig packConfig;
    public final GameSetupSettingsFragment fragment;

    public PackClickListener(PackConfig packConfig, GameSetupSettingsFragment fragment) {
        this.packConfig = packConfig;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PackConfig packConfig = this.packConfig;
        GameSetupSettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(packConfig, "$packConfig");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The unlocker goes through PremiumBottomSheet instead of a direct purchase. The cast to
        // MainActivity fails if the fragment is hosted by another activity.
        if (Intrinsics.areEqual(packConfig.getProductId(), "palavra_secreta_unlocker")) {
            new PremiumBottomSheet().show(((MainActivity) fragment.requireActivity()).getSupportFragmentManager(), null);
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity, and in that case the tap does nothing.
        if (activity != null) {
            BillingClient billingClient = (BillingClient) fragment.getBillingClient();
            String productId = packConfig.getProductId();
            // A pack that reaches this branch must carry a product id. A null id throws here.
            Intrinsics.checkNotNull(productId);
            AppUtils.launchPurchaseFlow(activity, billingClient, productId);
        }
    }
}
