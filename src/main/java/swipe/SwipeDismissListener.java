package swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import k0.c0_2;
import k0.v0;

import l0.l_2;

public final class SwipeDismissListener implements l_2 {

    public final SwipeDismissBehavior swipeBehavior;

    public SwipeDismissListener(SwipeDismissBehavior swipeDismissBehavior) {
        this.swipeBehavior = swipeDismissBehavior;
    }

    /**
     * Slides the view one full width off screen and hides it. Returns false without touching the
     * view when s(view) refuses.
     */
    @Override
    public final boolean a(View view) {
        if (!this.swipeBehavior.s(view)) {
            return false;
        }
        WeakHashMap<View, v0> weakHashMap = c0_2.a;
        boolean isRtl = c0_2.e_2.d(view) == 1;
        int direction = this.swipeBehavior.d;
        boolean slideLeft = false;
        // Direction 0 under RTL or direction 1 under LTR slides left. For example, width 300
        // becomes an offset of -300.
        if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) {
            slideLeft = true;
        }
        int width = view.getWidth();
        if (slideLeft) {
            width = -width;
        }
        c0_2.i(view, width);
        view.setAlpha(0.0f);
        this.swipeBehavior.getClass();
        return true;
    }
}
