package widgets;

import android.animation.ValueAnimator;

/**
 * Stand-in for Material's end-icon fade listener: the animated value is the icon's alpha.
 */
public final class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ClearTextEndIconDelegate delegate;

    public AlphaAnimatorListener(ClearTextEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        delegate.endIconView.setAlpha((Float) animator.getAnimatedValue());
    }
}
