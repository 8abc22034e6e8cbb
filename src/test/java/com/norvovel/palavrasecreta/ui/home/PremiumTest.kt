/*
 * Robolectric checks of how owning, buying or waiting on the unlocker product changes the home
 * screen. They use the b_2 billing client, whose testPurchase records a purchase at once and posts
 * its delivery to the main looper. So tests call idle after a purchase or a click before reading
 * toasts, the card list or AppUtils.isUnlockerPurchased.
 */
package com.norvovel.palavrasecreta.ui.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeAdapter
import app.home.HomeAdapter.HomeCardType.*
import app.home.PremiumBottomSheet
import app.ui.MainActivity
import app.util.AppUtils
import com.android.billingclient.api.b_2
import com.google.firebase.firestore.FirebaseFirestore
import com.norvovel.palavrasecreta.R
import com.norvovel.palavrasecreta.SecretWordApplication
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The 2000dp height lets every home card be laid out at once, so purchaseCard can find the
 * purchase card's view holder instead of null.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PremiumTest {
    /**
     * This is the product id that isUnlockerPurchased counts; unlockerRule shows that a purchase
     * of another id does not count.
     */
    private val unlocker = "palavra_secreta_unlocker"
    private val app get() = RuntimeEnvironment.getApplication() as SecretWordApplication

    @Before
    fun setUp() = FirebaseFirestore.resetForTest()

    /**
     * Runs all work posted to the main looper, such as testPurchase's delivery to the purchase
     * listener and the toasts that follow.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private fun HomeActivity.cards() =
        (findViewById<RecyclerView>(R.id.activity_home_recycler).adapter as HomeAdapter).cards.toList()
    /**
     * If PURCHASE is absent, indexOf gives -1, no holder is found and the !! throws.
     */
    private fun HomeActivity.purchaseCard() = findViewById<RecyclerView>(R.id.activity_home_recycler)
        .findViewHolderForAdapterPosition(cards().indexOf(PURCHASE))!!.itemView

    @Test
    fun notOwnedTheCardOffersThePurchaseThatTheStoreCannotMake() {
        val activity = home()
        assertEquals(listOf(TOP, ADS, WHATS_NEW, PURCHASE, ABOUT), activity.cards())
        activity.purchaseCard().performClick()
        idle()
        val sheet = activity.supportFragmentManager.fragments.single { it is PremiumBottomSheet }
        // The price comes from the product details that the start-up query stored.
        val price = app.skuDetails.single().b.optString("price")
        assertEquals(price, sheet.requireView().findViewById<TextView>(R.id.bottomsheet_premium_purchase_subtitle).text)
        sheet.requireView().findViewById<View>(R.id.bottomsheet_premium_purchase_button).performClick()
        idle()
        // A device without the store answers "billing unavailable" (3).
        assertEquals(activity.getString(R.string.purchase_error, 3), ShadowToast.getTextOfLatestToast())
        // The failed flow leaves no purchase, so the unlocker is still not owned.
        assertFalse(AppUtils.isUnlockerPurchased(app.billingClient))
    }

    @Test
    fun aPurchaseUnlocksDropsTheCardsAndShowsTheLogo() {
        val activity = home()
        val purchase = b_2.testPurchase(app.billingClient, unlocker, false)
        idle()
        assertEquals(activity.getString(R.string.purchase_success_toast), ShadowToast.getTextOfLatestToast())
        assertTrue(AppUtils.isUnlockerPurchased(app.billingClient))
        // testPurchase stored acknowledged as false in this same JSON object, so true shows that
        // handling the purchase acknowledged it.
        assertTrue(purchase.c.getBoolean("acknowledged"))
        // Owning the unlocker removes both the ads card and the purchase card.
        assertEquals(listOf(TOP, WHATS_NEW, ABOUT), activity.cards())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.activity_home_card_logo_premium).visibility)
        // A later start sees the owned unlocker at once.
        val again = home()
        assertEquals(listOf(TOP, WHATS_NEW, ABOUT), again.cards())
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.activity_home_card_logo_premium).visibility)
    }

    @Test
    fun aPendingPurchaseShowsThePendingCard() {
        val activity = home()
        b_2.testPurchase(app.billingClient, unlocker, true)
        idle()
        // A pending purchase does not count as owned, so the ads and purchase cards stay.
        assertFalse(AppUtils.isUnlockerPurchased(app.billingClient))
        assertEquals(listOf(TOP, ADS, WHATS_NEW, PURCHASE, ABOUT), activity.cards())
        val alert = activity.findViewById<View>(R.id.itemview_home_purchase_pending_alert)
        assertEquals(View.VISIBLE, alert.visibility)
        activity.purchaseCard().performClick()
        // No idle is needed: the pending toast appears on the click itself, and no premium sheet
        // opens.
        assertEquals(activity.getString(R.string.purchase_pending), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.supportFragmentManager.fragments.none { it is PremiumBottomSheet })
    }

    @Test
    fun unlockerRule() {
        assertFalse(AppUtils.isUnlockerPurchased(null))
        // testPurchase adds to the client's list at once, so these checks see it without idling.
        b_2.testPurchase(app.billingClient, "other_product", false)
        assertFalse(AppUtils.isUnlockerPurchased(app.billingClient))
        b_2.testPurchase(app.billingClient, unlocker, true)
        assertFalse(AppUtils.isUnlockerPurchased(app.billingClient))
        // The latest purchase of the product decides.
        b_2.testPurchase(app.billingClient, unlocker, false)
        assertTrue(AppUtils.isUnlockerPurchased(app.billingClient))
    }

    @Test
    fun purchaseResultToasts() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun toastFor(code: Int): String? {
            // Resetting first makes a code that shows nothing return null rather than an earlier
            // toast.
            ShadowToast.reset()
            activity.l(q2.h_2.r(code, "m"), null)
            return ShadowToast.getTextOfLatestToast()
        }
        assertEquals(activity.getString(R.string.purchase_success_toast), toastFor(0))
        assertNull(toastFor(1))
        assertEquals(activity.getString(R.string.purchase_already_own), toastFor(7))
        // A code with no message of its own, such as 6, shows the error text with the code filled
        // in.
        assertEquals(activity.getString(R.string.purchase_error, 6), toastFor(6))
    }
}
