/*
 * One-shot window focus listener for a TextInputLayout: on the first focus gain it posts
 * ViewRunnable with code 3 if the layout itself is focused, then unregisters. A focus loss leaves
 * it registered.
 */
package app.firebase;

import android.view.View;
import android.view.ViewTreeObserver;

import app.view.ViewRunnable;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {

    public final View view;

    public TextInputFocusListener(TextInputLayout textInputLayout) {
        this.view = textInputLayout;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            if (this.view.isFocused()) {
                this.view.post(new ViewRunnable(3, this.view));
            }
            this.view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        }
    }
}
