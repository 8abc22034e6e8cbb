/*
 * Accessibility action that dismisses a swipeable view in one step instead of by dragging. It
 * first asks the swipe behavior whether dismissal is allowed.
 */
package swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class SwipeDismissListener implements AccessibilityViewCommand {

    public final SwipeDismissBehavior swipeBehavior;

    public SwipeDismissListener(SwipeDismissBehavior swipeDismissBehavior) {
        this.swipeBehavior = swipeDismissBehavior;
    }

    /**
     * Slides the view one full width off screen and hides it. Returns false without touching the
     * view when canSwipeDismissView(view) refuses.
     */
    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        if (!this.swipeBehavior.canSwipeDismissView(view)) {
            return false;
        }
        // Layout direction 1 is right-to-left.
        boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
        int direction = SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
        boolean slideLeft = false;
        // The view goes left only for direction 0 in right-to-left or direction 1 in
        // left-to-right. Any other direction moves it right.
        if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) {
            slideLeft = true;
        }
        int width = view.getWidth();
        if (slideLeft) {
            // For a view 240 pixels wide, the offset is -240 when sliding left and +240 otherwise.
            width = -width;
        }
        ViewCompat.offsetLeftAndRight(view, width);
        view.setAlpha(0.0f);
        return true;
    }
}
