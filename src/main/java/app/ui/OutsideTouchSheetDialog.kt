/*
 * A bottom sheet dialog that sends back presses and outside taps to its owning BaseBottomSheet
 * instead of closing itself. Each setContentView overload calls super first, so the coordinator
 * and touch_outside views exist before the outside click listener is installed. The two setters
 * also copy the cancel flags into public fields that @JvmField exposes as plain fields.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvovel.palavrasecreta.R

class OutsideTouchSheetDialog(
    private val owner: BaseBottomSheet,
    activity: FragmentActivity?,
    theme: Int,
) : BottomSheetDialog(activity as Context, theme) {

    @JvmField
    var cancelable: Boolean = false

    @JvmField
    var canceledOnTouchOutside: Boolean = false

    // Taps outside the sheet are handed to the owning fragment instead of the default handling.
    private fun setupOutsideTouch() {
        // If the content has no coordinator view, findViewById returns null and this cast throws.
        val coordinator = findViewById<View>(R.id.coordinator) as CoordinatorLayout
        val touchOutside = coordinator.findViewById<View>(R.id.touch_outside)
        touchOutside.setOnClickListener(OutsideClickListener(this, owner))
    }

    override fun onBackPressed() {
        // super is never called, so the dialog stays open unless confirmDismiss closes it.
        owner.confirmDismiss()
    }

    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        this.cancelable = cancelable
    }

    override fun setCanceledOnTouchOutside(
        cancel: Boolean,
    ) {
        super.setCanceledOnTouchOutside(cancel)
        this.canceledOnTouchOutside = cancel
    }

    override fun setContentView(
        @LayoutRes layoutResId: Int,
    ) {
        super.setContentView(layoutResId)
        setupOutsideTouch()
    }

    override fun setContentView(
        view: View,
    ) {
        super.setContentView(view)
        setupOutsideTouch()
    }

    override fun setContentView(
        view: View,
        params: ViewGroup.LayoutParams?,
    ) {
        super.setContentView(view, params)
        setupOutsideTouch()
    }
}
