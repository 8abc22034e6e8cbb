package app.view;

import android.graphics.Rect;
import android.view.View;

/**
 * Posted to a view (kind 3, from TextInputFocusListener): scrolls the view's hit rectangle onto
 * the screen, as AddPlayerBottomSheet does for its name field.
 */
public final class ViewRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ViewRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        Rect rect = new Rect();
        this.view.getHitRect(rect);
        this.view.requestRectangleOnScreen(rect);
    }
}
