package widgets;

import android.view.View;

/**
 * Stand-in for Material's end-icon focus listener: shows or hides the clear icon as focus moves.
 */
public final class EndIconFocusListener implements View.OnFocusChangeListener {
    public final ClearTextEndIconDelegate delegate;

    public EndIconFocusListener(ClearTextEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        delegate.animateIconVisibility(delegate.isEndIconVisible());
    }
}
