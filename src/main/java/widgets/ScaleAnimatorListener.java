/*
 * Applies each animated float to the end icon's horizontal and vertical scale together, so the
 * icon grows evenly.
 */
package widgets;

import android.animation.ValueAnimator;

public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ClearTextEndIconDelegate owner;

    public ScaleAnimatorListener(ClearTextEndIconDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be a Float. ClearTextEndIconDelegate.setUp animates it from 0.8
        // to 1.0.
        float scale = (Float) valueAnimator.getAnimatedValue();
        this.owner.endIconView.setScaleX(scale);
        this.owner.endIconView.setScaleY(scale);
    }

}
