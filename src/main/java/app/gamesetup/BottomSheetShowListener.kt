/*
 * When a bottom sheet dialog is shown, makes its container transparent, turns off dragging and
 * opens the sheet fully expanded.
 */
package app.gamesetup

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvovel.palavrasecreta.R

class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val sheetDialog = (dialog as BottomSheetDialog)

        // The casts assume a BottomSheetDialog whose design_bottom_sheet view is a FrameLayout; if
        // either assumption fails, the cast throws.
        val bottomSheet = sheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)

        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
