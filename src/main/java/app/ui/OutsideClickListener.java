package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that ties one dialog to the sheet that created it.
 */
public final class OutsideClickListener implements View.OnClickListener {
    public final OutsideTouchSheetDialog dialog;
    public final BaseBottomSheet sheet;

    @Override
    public final void onClick(View view) {
        OutsideTouchSheetDialog dialog = this.dialog;
        BaseBottomSheet sheet = this.sheet;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(sheet, "this$1");
        // Calls the sheet's confirmDismiss only while the dialog is showing and both flags are set.
        // Otherwise the click has no effect.
        if (dialog.cancelable && dialog.isShowing() && dialog.canceledOnTouchOutside) sheet.confirmDismiss();
    }

    public OutsideClickListener(OutsideTouchSheetDialog dialog, BaseBottomSheet sheet) {
        this.dialog = dialog;
        this.sheet = sheet;
    }
}
