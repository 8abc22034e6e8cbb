/*
 * Bridges BubbleSeekBar progress events to a Kotlin function that takes the new progress as an
 * Integer. The int is boxed on each call, and the function's Unit result is discarded.
 */
package app.firebase;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.xw.repo.BubbleSeekBar;

public final class BubbleSeekListener implements BubbleSeekBar.OnProgressChangedListener {
    public final Function1<Integer, Unit> listener;

    public BubbleSeekListener(Function1 listener) {
        this.listener = (Function1<Integer, Unit>) listener;
    }

    @Override
    public final void onProgressChanged(int progress) {
        // Only progress changes are forwarded. The other two calls do nothing.
        this.listener.invoke(progress);
    }

    @Override
    public final void getProgressOnFinally() {
    }

    @Override
    public final void getProgressOnActionUp() {
    }
}
