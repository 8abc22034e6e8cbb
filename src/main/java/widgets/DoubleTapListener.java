/*
 * Touch listener that toggles a dropdown's popup each time a finger lifts and records when it last
 * did so.
 */
package widgets;

import android.view.MotionEvent;
import android.view.View;

public final class DoubleTapListener implements View.OnTouchListener {
    public final DropdownMenuEndIconDelegate owner;


    public DoubleTapListener(DropdownMenuEndIconDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        DropdownMenuEndIconDelegate delegate = this.owner;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            long elapsed = System.currentTimeMillis() - delegate.lastPopupToggleTime;
            // A gap over 300 ms, or a clock that went backwards, clears popupShowing before
            // togglePopup runs. A 200 ms gap keeps it.
            if (elapsed < 0 || elapsed > 300) {
                delegate.popupShowing = false;
            }


            delegate.togglePopup();
            delegate.popupShowing = true;

            delegate.lastPopupToggleTime = System.currentTimeMillis();
        }

        // Returning false leaves the event unconsumed.
        return false;
    }
}
