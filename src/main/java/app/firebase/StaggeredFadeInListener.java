/*
 * Fades in the RecyclerView's current children one after another the first time the list is about
 * to draw. Each child is set fully transparent and animated to opaque with the given duration and
 * interpolator, each start pushed back by one more stagger step.
 */
package app.firebase;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class StaggeredFadeInListener implements ViewTreeObserver.OnPreDrawListener {

    public final long duration;
    public final Interpolator interpolator;
    public final long stagger;
    public final long delay;

    public StaggeredFadeInListener(long duration, long delay, long stagger, Interpolator interpolator, RecyclerView recyclerView) {
        this.duration = duration;
        this.stagger = stagger;
        this.delay = delay;
        this.interpolator = interpolator;
        this.recyclerView = recyclerView;
    }

    @Override
    public final boolean onPreDraw() {
        // Removed on the first pre-draw so the fade runs once and not before every later frame.
        this.recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
        for (int i = 0; i < this.recyclerView.getChildCount(); i++) {
            View view = this.recyclerView.getChildAt(i);
            view.setAlpha(0.0f);
            // Child i starts after delay + i * stagger: with delay 100 and stagger 50, children 0,
            // 1 and 2 start at 100, 150 and 200 ms.
            view.animate().alpha(1.0f).setDuration(this.duration).setInterpolator(this.interpolator).setStartDelay((i * this.stagger) + this.delay).start();
        }
        // Returning true lets this frame draw, with the children already at alpha 0.
        return true;
    }

    public final RecyclerView recyclerView;
}
