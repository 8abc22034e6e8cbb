package widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Stand-in for Material's end-icon show listener: the icon becomes visible as the animation starts.
 */
public final class ShowAnimatorListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate delegate;

    public ShowAnimatorListener(ClearTextEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        delegate.textInputLayout.setEndIconVisible(true);
    }
}
