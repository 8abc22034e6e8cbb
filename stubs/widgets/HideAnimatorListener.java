package widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Stand-in for Material's end-icon hide listener: the icon is hidden once the fade ends.
 */
public final class HideAnimatorListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate delegate;

    public HideAnimatorListener(ClearTextEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        delegate.textInputLayout.setEndIconVisible(false);
    }
}
