package app.ui;

import android.view.View;
import android.view.WindowInsets;

import ua.i_2;

/**
 * Replaces a view's default insets handling by passing the insets through unchanged.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        i_2.f(view, "<anonymous parameter 0>");
        i_2.f(insets, "insets");
        return insets;
    }
}
