package app.ui;

import android.view.View;

import ua.i_2;

/**
 * Click handler that ties one dialog to the sheet that created it.
 */
public final class OutsideClickListener implements View.OnClickListener {
    public final OutsideTouchSheetDialog dialog;
    public final BaseBottomSheet sheet;

    @Override
    public final void onClick(View v) {
        OutsideTouchSheetDialog dialog = this.dialog;
        com.google.android.material.bottomsheet.c_2 sheet = this.sheet;
        i_2.f(dialog, "this$0");
        i_2.f(sheet, "this$1");
        // Calls the sheet's l0 only while the dialog is showing and both F and G are set.
        // Otherwise the click has no effect.
        if (dialog.F && dialog.isShowing() && dialog.G) sheet.l0();
    }

    public OutsideClickListener(OutsideTouchSheetDialog outsideTouchSheetDialog, BaseBottomSheet baseBottomSheet) {
        this.dialog = outsideTouchSheetDialog;
        this.sheet = baseBottomSheet;
    }
}
