/*
 * Shows a long toast with the purchase-pending message when the pending-purchase card is tapped.
 * No state changes, and the card stays in place.
 */
package app.home;

import android.view.View;
import android.widget.Toast;

import com.norvovel.palavrasecreta.R;

public final class PendingPurchaseClickListener implements View.OnClickListener {
    public final PurchasePendingViewHolder holder;

    public PendingPurchaseClickListener(PurchasePendingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Toast.makeText(holder.itemView.getContext(), R.string.purchase_pending, Toast.LENGTH_LONG).show();
    }
}
