/*
 * A dialog button listener that ignores which dialog and button fired and calls
 * AddPlayerBottomSheet.onDiscardConfirmed for the owning sheet.
 */
package app.gamesetup;

import android.content.DialogInterface;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {

    public final AddPlayerBottomSheet owner;

    public DialogConfirmListener(AddPlayerBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AddPlayerBottomSheet.onDiscardConfirmed(this.owner);
    }
}
