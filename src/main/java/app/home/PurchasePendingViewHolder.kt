/*
 * Decides how the purchase card on the home screen appears, based on the billing state of the
 * unlocker product. A purchased product hides the card. A pending purchase shows an alert and
 * opens a pending-purchase handler on tap. In any other state, a tap goes to the game click
 * listener with code 2.
 */
package app.home

import android.app.Activity
import android.view.View
import androidx.cardview.widget.CardView
import app.ui.game.GameClickListener
import app.util.AppUtils
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.SecretWordApplication
import app.logging.Logger

class PurchasePendingViewHolder(itemView: View) : HomeViewHolder(itemView) {
    override fun bind(listener: HomeCardListener) {
        // The alert starts hidden so a recycled holder does not keep it from an earlier pending
        // state.
        itemView.findViewById<CardView>(R.id.itemview_home_purchase_pending_alert).visibility = View.GONE

        val activity = itemView.context as? Activity
        // If the context is not an Activity, activity is null and this cast throws.
        val app = activity?.application as SecretWordApplication
        // 1 = purchased, 2 = purchase pending
        when (AppUtils.getPurchaseState(app.billingClient, "palavra_secreta_unlocker")) {
            1 -> {
                itemView.visibility = View.GONE
                Logger.log("setup: PURCHASED")
            }

            2 -> {
                itemView.findViewById<CardView>(R.id.itemview_home_purchase_pending_alert).visibility = View.VISIBLE
                itemView.setOnClickListener(PendingPurchaseClickListener(this))
            }

            else -> {
                // The itemView visibility is not reset here, so a holder hidden on an earlier bind
                // stays hidden.
                itemView.setOnClickListener(GameClickListener(2, this))
            }
        }
    }

    companion object {
        const val VIEW_TYPE = 0;
    }
}
